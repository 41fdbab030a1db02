/*
 * Two-argument predicate that is true only when its first argument equals expectedFirst and its
 * second equals expectedSecond; swapped arguments give false. ConstructorEquality uses it so that
 * type parameters owned by the two callables under comparison count as having equivalent
 * containers.
 */
package o;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

final class PairPredicate extends LambdaBase implements PairFunction
{
    private CallableDescriptor expectedFirst;
    private CallableDescriptor expectedSecond;
    
    PairPredicate(final CallableDescriptor expectedFirst, final CallableDescriptor expectedSecond) {
        super(2);
        this.expectedFirst = expectedFirst;
        this.expectedSecond = expectedSecond;
    }
    
    @Override
    public final Object invoke(final Object firstArg, final Object secondArg) {
        final DeclarationDescriptor first = (DeclarationDescriptor)firstArg;
        final DeclarationDescriptor second = (DeclarationDescriptor)secondArg;
        return Checks.equal(first, this.expectedFirst) && Checks.equal(second, this.expectedSecond);
    }
}
