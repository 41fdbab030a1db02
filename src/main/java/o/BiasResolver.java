package o;

import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class BiasResolver
{
    /**
     * The third flag is true only for a definite NOT_NULL bias; every other bias, or a
     * non-definite call, gives false.
     */
    public static final TypeQualifierSet createWrap(final NullabilityKind bias, final MutabilityKind mutability, final boolean markerFlag, final boolean definite) {
        if (definite) {
            if (bias == NullabilityKind.NOT_NULL) {
                return new TypeQualifierSet(bias, mutability, true, markerFlag);
            }
        }
        return new TypeQualifierSet(bias, mutability, false, markerFlag);
    }

    /**
     * With preferFirst, primary beats secondary, but a found primary against a current secondary
     * yields null. Otherwise the result is the one element left after removing current, or null
     * when none or several remain. Example: set {A, B}, current A gives B.
     */
    public static final <T> T pickOne(final Set<? extends T> set, final T primary, final T secondary, final T current, final boolean preferFirst) {
        CLKey.checkParameter(set, "");
        CLKey.checkParameter((Object)primary, "");
        CLKey.checkParameter((Object)secondary, "");
        if (preferFirst) {
            T found;
            if (set.contains(primary)) {
                found = primary;
            }
            else if (set.contains(secondary)) {
                found = secondary;
            }
            else {
                found = null;
            }
            T result;
            if (CLKey.areEqual((Object)found, (Object)primary) && CLKey.areEqual((Object)current, (Object)secondary)) {
                result = null;
            }
            else {
                result = current;
                if (current == null) {
                    result = found;
                }
            }
            return result;
        }
        Set<? extends T> candidates = set;
        if (current != null) {
            final Set minus = CollectionsKt.toSet((Iterable)SetOps.minus(set, current));
            if (minus != null) {
                candidates = minus;
            }
        }
        return (T)CollectionsKt.singleOrNull((Iterable)candidates);
    }

    public static final NullabilityKind resolveBias(final Set<? extends NullabilityKind> set, final NullabilityKind bias, final boolean preferFirst) {
        CLKey.checkParameter(set, "");
        // FORCE_FLEXIBILITY wins regardless of what the set holds.
        if (bias == NullabilityKind.FORCE_FLEXIBILITY) {
            return NullabilityKind.FORCE_FLEXIBILITY;
        }
        return pickOne(set, NullabilityKind.NOT_NULL, NullabilityKind.NULLABLE, bias, preferFirst);
    }
}
