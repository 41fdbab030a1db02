/*
 * Holds a matched string with its index range as an immutable value that has equality, hashing and
 * a readable text form.
 */
package o;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;

public final class MatchGroup {
    public final String value;
    private final IntRange range;

    public MatchGroup(String value, IntRange range) {
        // Both arguments must be non-null; Intrinsics throws otherwise, so the other methods can
        // read the fields without null checks.
        Intrinsics.checkNotNullParameter((Object) value, "");
        Intrinsics.checkNotNullParameter(range, "");
        this.value = value;
        this.range = range;
    }

    public final int hashCode() {
        // Combines the value hash times 31 plus the range hash, matching equals, which requires
        // both fields to be equal.
        return (this.value.hashCode() * 31) + this.range.hashCode();
    }

    public final String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchGroup)) {
            return false;
        }
        MatchGroup other = (MatchGroup) obj;
        if (!Intrinsics.areEqual((Object) this.value, (Object) other.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.range, other.range)) {
            return false;
        }
        return true;
    }
}
