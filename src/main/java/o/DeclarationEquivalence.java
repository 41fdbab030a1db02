/*
 * Decides whether two Kotlin declaration descriptors stand for the same declaration. areEquivalent
 * dispatches on kind: classes compare by type constructor, packages by qualified name, type
 * parameters by container and index, callables by name, expect flag, container and mutual
 * overridability, and anything else by Checks.equal. containersEquivalent compares the
 * declarations one level up by recursing into areEquivalent until it meets a callable container,
 * where a caller-supplied fallback decides. allowSameSource lets distinct callables in one
 * container still match when both trace to the same source element.
 */
package o;

import java.util.Collection;

import app.NullReports;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

public final class DeclarationEquivalence
{
    public static final DeclarationEquivalence INSTANCE = new DeclarationEquivalence();
    
    private DeclarationEquivalence() {
    }
    
    /**
     * Static bridge so ConstructorEquality, which holds the instance, can reach the private
     * typeParametersMatch.
     */
    public static  boolean typeParametersEquivalent(final DeclarationEquivalence equivalence, final TypeParameterDescriptor first, final TypeParameterDescriptor second, final boolean allowSameSource, final PairFunction<? super DeclarationDescriptor, ? super DeclarationDescriptor, Boolean> containerFallback) {
        return equivalence.typeParametersMatch(first, second, allowSameSource, containerFallback);
    }
    
    /**
     * compareVariants only matters for callables, where it makes an expect declaration differ from
     * a non-expect one; a mixed pair such as a class and a package falls through to Checks.equal.
     */
    public final boolean areEquivalent(final DeclarationDescriptor first, final DeclarationDescriptor second, final boolean allowSameSource, final boolean compareVariants) {
        boolean equivalent;
        if (first instanceof ClassDescriptor && second instanceof ClassDescriptor) {
            equivalent = Checks.equal(((ClassDescriptor)first).getTypeConstructor(), ((ClassDescriptor)second).getTypeConstructor());
        }
        else if (first instanceof TypeParameterDescriptor && second instanceof TypeParameterDescriptor) {
            equivalent = this.typeParametersMatch((TypeParameterDescriptor)first, (TypeParameterDescriptor)second, allowSameSource, (PairFunction<? super DeclarationDescriptor, ? super DeclarationDescriptor, Boolean>)DeclarationEquivalence$TypeParameterFallback.INSTANCE);
        }
        else if (first instanceof CallableDescriptor && second instanceof CallableDescriptor) {
            equivalent = callablesEquivalent(this, (CallableDescriptor)first, (CallableDescriptor)second, allowSameSource, compareVariants, (KotlinTypeRefiner)KotlinTypeRefiner.Default.INSTANCE);
        }
        else if (first instanceof PackageFragmentDescriptor && second instanceof PackageFragmentDescriptor) {
            equivalent = Checks.equal(((PackageFragmentDescriptor)first).getFqName(), ((PackageFragmentDescriptor)second).getFqName());
        }
        else {
            equivalent = Checks.equal(first, second);
        }
        return equivalent;
    }
    
    /**
     * Identical parameters match, two distinct parameters of one declaration never do, then
     * containers must be equivalent and positions equal. For example, index 0 of class A and index
     * 0 of an equivalent class A' match, while index 0 against index 1 does not.
     */
    private final boolean typeParametersMatch(final TypeParameterDescriptor first, final TypeParameterDescriptor second, final boolean allowSameSource, final PairFunction<? super DeclarationDescriptor, ? super DeclarationDescriptor, Boolean> containerFallback) {
        final boolean same = Checks.equal(first, second);
        boolean matches = true;
        if (same) {
            matches = true;
        }
        // distinct type parameters of the same container never match
        else if (Checks.equal(first.getContainingDeclaration(), second.getContainingDeclaration())) {
            matches = false;
        }
        else if (!this.containersEquivalent((DeclarationDescriptor)first, (DeclarationDescriptor)second, containerFallback, allowSameSource)) {
            matches = false;
        }
        else if (first.getIndex() != second.getIndex()) {
            matches = false;
        }
        return matches;
    }
    
    // follows fake overrides down to the single declaration they stand for
    private static SourceElement sourceOf(CallableDescriptor callable) {
        while (callable instanceof CallableMemberDescriptor) {
            final CallableMemberDescriptor member = (CallableMemberDescriptor)callable;
            if (member.getKind() != CallableMemberDescriptor.Kind.FAKE_OVERRIDE) {
                break;
            }
            final Collection collection = member.getOverriddenDescriptors();
            Checks.requireValue(collection, "");
            // singleOrNull yields null when a fake override has zero or several overridden
            // descriptors, and the method then returns null instead of picking a source.
            final CallableMemberDescriptor overridden = (CallableMemberDescriptor)CollectionsKt.singleOrNull((Iterable)collection);
            if (overridden == null) {
                return null;
            }
            callable = (CallableDescriptor)overridden;
        }
        return callable.getSource();
    }
    
    /**
     * Cheap name, flag and container tests run first; the overridability test, which builds an
     * OverridingUtil, runs only when all of them passed.
     */
    private static boolean callablesEquivalent(final DeclarationEquivalence equivalence, final CallableDescriptor first, final CallableDescriptor second, final boolean allowSameSource, final boolean compareVariants, final KotlinTypeRefiner refiner) {
        Checks.requireParam(first, "");
        Checks.requireParam(second, "");
        Checks.requireParam(refiner, "");
        final boolean same = Checks.equal(first, second);
        final boolean matched = true;
        boolean equivalent = false;
        if (same) {
            equivalent = true;
        }
        else if (!Checks.equal(first.getName(), second.getName())) {
            equivalent = false;
        }
        else if (compareVariants && (first instanceof MemberDescriptor && second instanceof MemberDescriptor) && ((MemberDescriptor)first).isExpect() != ((MemberDescriptor)second).isExpect()) {
            equivalent = false;
        }
        else if (Checks.equal(first.getContainingDeclaration(), second.getContainingDeclaration()) && (!allowSameSource || !Checks.equal(sourceOf(first), sourceOf(second)))) {
            equivalent = false;
        }
        else if (DescriptorUtils.isLocal(first)) {
            equivalent = false;
        }
        else if (DescriptorUtils.isLocal(second)) {
            equivalent = false;
        }
        else if (!equivalence.containersEquivalent(first, second, (PairFunction<? super DeclarationDescriptor, ? super DeclarationDescriptor, Boolean>)DeclarationEquivalence$CallableFallback.INSTANCE, allowSameSource)) {
            equivalent = false;
        }
        else {
            // The custom constructor equality lets the two signatures' type parameters match
            // across the callables, so fun <T> f(x: T) in two equivalent classes compares as
            // equal.
            final OverridingUtil checker = OverridingUtil.create(refiner, (KotlinTypeChecker.TypeConstructorEquality)new DeclarationEquivalence$ConstructorEquality(equivalence, allowSameSource, first, second));
            Checks.requireValue(checker, "");
            // both must be overridable by each other
            final OverridingUtil.OverrideCompatibilityInfo.Result forward = checker.isOverridableBy(first, second, null, true).getResult();
            if (forward == null) {
                NullReports.reportNull(5);
            }
            if (forward == OverridingUtil.OverrideCompatibilityInfo.Result.OVERRIDABLE) {
                final OverridingUtil.OverrideCompatibilityInfo.Result backward = checker.isOverridableBy(second, first, null, true).getResult();
                if (backward == null) {
                    NullReports.reportNull(5);
                }
                // matched is always true; the result is true only when the backward check is also
                // OVERRIDABLE, and every other outcome, including a forward mismatch, falls
                // through to false.
                equivalent = matched;
                if (backward == OverridingUtil.OverrideCompatibilityInfo.Result.OVERRIDABLE) {
                    return equivalent;
                }
            }
            equivalent = false;
        }
        return equivalent;
    }
    
    /**
     * The fallback decides whenever either containing declaration is a callable member; otherwise
     * the containers go to areEquivalent with compareVariants set to true regardless of the
     * caller's value.
     */
    private final boolean containersEquivalent(DeclarationDescriptor first, DeclarationDescriptor second, final PairFunction<? super DeclarationDescriptor, ? super DeclarationDescriptor, Boolean> fallback, final boolean allowSameSource) {
        first = first.getContainingDeclaration();
        second = second.getContainingDeclaration();
        if (!(first instanceof CallableMemberDescriptor)) {
            if (!(second instanceof CallableMemberDescriptor)) {
                return areEquivalent(first, second, allowSameSource, true);
            }
        }
        return fallback.invoke(first, second);
    }
}
