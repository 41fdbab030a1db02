package o;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class DeclarationEquivalence
{
    public static final DeclarationEquivalence INSTANCE = new DeclarationEquivalence();
    
    private DeclarationEquivalence() {
    }
    
    /**
     * Gives ConstructorEquality access to the private type parameter comparison.
     */
    public static  boolean typeParametersEquivalent(final DeclarationEquivalence equivalence, final TypeParameter first, final TypeParameter second, final boolean allowSameSource, final PairFunction<? super Declaration, ? super Declaration, Boolean> containerFallback) {
        return equivalence.typeParametersMatch(first, second, allowSameSource, containerFallback);
    }
    
    /**
     * Classes match by identity, type parameters by container and index, callables by mutual
     * override and packages by name. Any other pair, including mixed kinds, falls back to plain
     * equality.
     */
    public final boolean areEquivalent(final Declaration first, final Declaration second, final boolean allowSameSource, final boolean compareVariants) {
        boolean equivalent;
        if (first instanceof ClassDeclaration && second instanceof ClassDeclaration) {
            equivalent = Checks.equal(((ClassDeclaration)first).identity(), ((ClassDeclaration)second).identity());
        }
        else if (first instanceof TypeParameter && second instanceof TypeParameter) {
            equivalent = this.typeParametersMatch((TypeParameter)first, (TypeParameter)second, allowSameSource, (PairFunction<? super Declaration, ? super Declaration, Boolean>)DeclarationEquivalence$TypeParameterFallback.INSTANCE);
        }
        else if (first instanceof CallableDeclaration && second instanceof CallableDeclaration) {
            equivalent = callablesEquivalent(this, (CallableDeclaration)first, (CallableDeclaration)second, allowSameSource, true, (TypeRefiner)TypeRefiner.Default.INSTANCE);
        }
        else if (first instanceof PackageDeclaration && second instanceof PackageDeclaration) {
            equivalent = Checks.equal(((PackageDeclaration)first).packageName(), ((PackageDeclaration)second).packageName());
        }
        else {
            equivalent = Checks.equal(first, second);
        }
        return equivalent;
    }
    
    /**
     * The fallback decides only when a container is a callable member. Otherwise the containers
     * are compared recursively.
     */
    private final boolean typeParametersMatch(final TypeParameter first, final TypeParameter second, final boolean allowSameSource, final PairFunction<? super Declaration, ? super Declaration, Boolean> containerFallback) {
        final boolean same = Checks.equal(first, second);
        boolean matches = true;
        if (same) {
            matches = true;
        }
        // distinct type parameters of the same container never match
        else if (Checks.equal(first.container(), second.container())) {
            matches = false;
        }
        else if (!this.containersEquivalent((Declaration)first, (Declaration)second, containerFallback, allowSameSource)) {
            matches = false;
        }
        else if (first.index() != second.index()) {
            matches = false;
        }
        return matches;
    }
    
    // follows fake overrides down to the single declaration they stand for
    private static DeclarationSource sourceOf(CallableDeclaration callable) {
        while (callable instanceof CallableMember) {
            final CallableMember member = (CallableMember)callable;
            if (member.kind() != CallableMember.Kind.FAKE_OVERRIDE) {
                break;
            }
            final Collection collection = member.overridden();
            Checks.requireValue(collection, "");
            // Null when the fake override has zero or several overridden members. The walk then
            // stops with no source.
            final CallableMember overridden = (CallableMember)CollectionsKt.singleOrNull((Iterable)collection);
            if (overridden == null) {
                return null;
            }
            callable = (CallableDeclaration)overridden;
        }
        return callable.source();
    }
    
    /**
     * Checks run cheapest first. Name, variant, container and ignore checks all reject before the
     * costly override check is built.
     */
    private static boolean callablesEquivalent(final DeclarationEquivalence equivalence, final CallableDeclaration first, final CallableDeclaration second, final boolean allowSameSource, final boolean compareVariants, final TypeRefiner refiner) {
        Checks.requireParam(first, "");
        Checks.requireParam(second, "");
        Checks.requireParam(refiner, "");
        final boolean same = Checks.equal(first, second);
        final boolean matched = true;
        boolean equivalent = false;
        if (same) {
            equivalent = true;
        }
        else if (!Checks.equal(first.name(), second.name())) {
            equivalent = false;
        }
        else if (compareVariants && (first instanceof LayoutStateSource && second instanceof LayoutStateSource) && ((LayoutStateSource)first).variant() != ((LayoutStateSource)second).variant()) {
            equivalent = false;
        }
        else if (Checks.equal(first.container(), second.container()) && (!allowSameSource || !Checks.equal(sourceOf(first), sourceOf(second)))) {
            equivalent = false;
        }
        else if (DeclarationChecks.isIgnored(first)) {
            equivalent = false;
        }
        else if (DeclarationChecks.isIgnored(second)) {
            equivalent = false;
        }
        else if (!equivalence.containersEquivalent(first, second, (PairFunction<? super Declaration, ? super Declaration, Boolean>)DeclarationEquivalence$CallableFallback.INSTANCE, allowSameSource)) {
            equivalent = false;
        }
        else {
            // The constructor equality lets type parameters of first correspond to those of
            // second, so generic signatures can compare equal.
            final OverrideChecker checker = OverrideChecker.create(refiner, (TypeComparison.ConstructorEquality)new DeclarationEquivalence$ConstructorEquality(equivalence, allowSameSource, first, second));
            Checks.requireValue(checker, "");
            // both must be overridable by each other
            final OverrideChecker.Compatibility.Result forward = checker.check(first, second, null, true).result;
            if (forward == null) {
                OverrideChecker.Compatibility.reportNull(5);
            }
            if (forward == OverrideChecker.Compatibility.Result.OVERRIDABLE) {
                final OverrideChecker.Compatibility.Result backward = checker.check(second, first, null, true).result;
                if (backward == null) {
                    OverrideChecker.Compatibility.reportNull(5);
                }
                // The result is true only when both directions return OVERRIDABLE. Every other
                // outcome reaches the false below.
                equivalent = matched;
                if (backward == OverrideChecker.Compatibility.Result.OVERRIDABLE) {
                    return equivalent;
                }
            }
            equivalent = false;
        }
        return equivalent;
    }
    
    /**
     * The containers of both declarations are compared, not the declarations themselves. The
     * fallback replaces recursion when either container is a callable member.
     */
    private final boolean containersEquivalent(Declaration first, Declaration second, final PairFunction<? super Declaration, ? super Declaration, Boolean> fallback, final boolean allowSameSource) {
        first = first.container();
        second = second.container();
        if (!(first instanceof CallableMember)) {
            if (!(second instanceof CallableMember)) {
                return areEquivalent(first, second, allowSameSource, true);
            }
        }
        return fallback.invoke(first, second);
    }
}
