/*
 * Fallback comparison used when DeclarationEquivalence compares the containers of two callables
 * and either container is itself a callable member. It ignores both descriptors and always answers
 * false, so such callables are never judged equivalent.
 */
package o;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

final class DeclarationEquivalence$CallableFallback extends LambdaBase implements PairFunction
{
    public static final DeclarationEquivalence$CallableFallback INSTANCE;
    
    static {
        INSTANCE = new DeclarationEquivalence$CallableFallback();
    }
    
    DeclarationEquivalence$CallableFallback() {
        super(2);
    }
    
    @Override
    public final Object invoke(final Object firstArg, final Object secondArg) {
        final DeclarationDescriptor first = (DeclarationDescriptor)firstArg;
        final DeclarationDescriptor second = (DeclarationDescriptor)secondArg;
        return Boolean.FALSE;
    }
}
