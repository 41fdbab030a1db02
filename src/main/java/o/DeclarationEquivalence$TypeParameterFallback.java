/*
 * Fallback used by areEquivalent when two type parameters are compared directly and either
 * container is a callable member. It always returns false, so function type parameters match only
 * through the callable path, which supplies a PairPredicate instead.
 */
package o;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

final class DeclarationEquivalence$TypeParameterFallback extends LambdaBase implements PairFunction
{
    public static final DeclarationEquivalence$TypeParameterFallback INSTANCE;
    
    static {
        INSTANCE = new DeclarationEquivalence$TypeParameterFallback();
    }
    
    DeclarationEquivalence$TypeParameterFallback() {
        super(2);
    }
    
    @Override
    public final Object invoke(final Object firstArg, final Object secondArg) {
        final DeclarationDescriptor first = (DeclarationDescriptor)firstArg;
        final DeclarationDescriptor second = (DeclarationDescriptor)secondArg;
        return Boolean.FALSE;
    }
}
