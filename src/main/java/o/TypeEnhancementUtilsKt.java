package o;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.MutabilityQualifier;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;

public final class TypeEnhancementUtilsKt
{
    /**
     * The third flag is true only for a definite NOT_NULL bias; every other bias, or a
     * non-definite call, gives false.
     */
    public static final JavaTypeQualifiers createWrap(final NullabilityQualifier bias, final MutabilityQualifier mutability, final boolean markerFlag, final boolean definite) {
        if (definite) {
            if (bias == NullabilityQualifier.NOT_NULL) {
                return new JavaTypeQualifiers(bias, mutability, true, markerFlag);
            }
        }
        return new JavaTypeQualifiers(bias, mutability, false, markerFlag);
    }

    /**
     * With preferFirst, primary beats secondary, but a found primary against a current secondary
     * yields null. Otherwise the result is the one element of the set with current added, or null
     * when none or several are present. Example: set {A}, current A gives A.
     */
    public static final <T> T pickOne(final Set<? extends T> set, final T primary, final T secondary, final T current, final boolean preferFirst) {
        Intrinsics.checkNotNullParameter(set, "");
        Intrinsics.checkNotNullParameter((Object)primary, "");
        Intrinsics.checkNotNullParameter((Object)secondary, "");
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
            if (Intrinsics.areEqual((Object)found, (Object)primary) && Intrinsics.areEqual((Object)current, (Object)secondary)) {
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
            final Set minus = CollectionsKt.toSet((Iterable)SetsKt.plus(set, current));
            if (minus != null) {
                candidates = minus;
            }
        }
        return (T)CollectionsKt.singleOrNull((Iterable)candidates);
    }

    public static final NullabilityQualifier resolveBias(final Set<? extends NullabilityQualifier> set, final NullabilityQualifier bias, final boolean preferFirst) {
        Intrinsics.checkNotNullParameter(set, "");
        // FORCE_FLEXIBILITY wins regardless of what the set holds.
        if (bias == NullabilityQualifier.FORCE_FLEXIBILITY) {
            return NullabilityQualifier.FORCE_FLEXIBILITY;
        }
        return pickOne(set, NullabilityQualifier.NOT_NULL, NullabilityQualifier.NULLABLE, bias, preferFirst);
    }
}
