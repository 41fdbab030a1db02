/*
 * Type-constructor equality handed to OverridingUtil while DeclarationEquivalence checks whether
 * two callables override each other. Identical constructors are equal; otherwise only a pair of
 * type parameters can still be equal, and typeParametersEquivalent decides that. The callables and
 * flag are captured per comparison, so a new instance is built for every pair of callables
 * checked.
 */
package o;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;

final class DeclarationEquivalence$ConstructorEquality implements KotlinTypeChecker.TypeConstructorEquality
{
    private DeclarationEquivalence equivalence;
    private boolean allowSameSource;
    private CallableDescriptor first;
    private CallableDescriptor second;
    
    DeclarationEquivalence$ConstructorEquality(final DeclarationEquivalence equivalence, final boolean allowSameSource, final CallableDescriptor first, final CallableDescriptor second) {
        this.equivalence = equivalence;
        this.allowSameSource = allowSameSource;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final boolean equals(final TypeConstructor firstHead, final TypeConstructor secondHead) {
        Checks.requireParam(firstHead, "");
        Checks.requireParam(secondHead, "");
        boolean equal;
        if (Checks.equal(firstHead, secondHead)) {
            equal = true;
        }
        else {
            final ClassifierDescriptor firstClassifier = firstHead.getDeclarationDescriptor();
            final ClassifierDescriptor secondClassifier = secondHead.getDeclarationDescriptor();
            if (firstClassifier instanceof TypeParameterDescriptor && secondClassifier instanceof TypeParameterDescriptor) {
                // The PairPredicate lets the containers count as equivalent only when they are
                // exactly the two callables under comparison, so T of the first function can match
                // T at the same index of the second; classifiers that are not both type parameters
                // are unequal.
                equal = DeclarationEquivalence.typeParametersEquivalent(this.equivalence, (TypeParameterDescriptor)firstClassifier, (TypeParameterDescriptor)secondClassifier, this.allowSameSource, (PairFunction<? super DeclarationDescriptor, ? super DeclarationDescriptor, Boolean>)new PairPredicate(this.first, this.second));
            }
            else {
                equal = false;
            }
        }
        return equal;
    }
}
