/*
 * Immutable pair of a lower and an upper value of any type, with equality, hashing and a readable
 * string built from both values.
 */
package app;
import o.Checks;

public final class ApproximationBounds<T> {
    final T lower;
    public final T upper;

    @Override
    public final String toString() {
        return "ApproximationBounds(lower=" + this.lower + ", upper=" + this.upper + ')';
    }

    @Override
    public final int hashCode() {
        T low = this.lower;
        int i = 0;
        // A null value counts as 0, and the lower hash is scaled by 31 before the upper is added,
        // so Integer bounds lower=1, upper=2 hash to 33 while the swapped pair gives 63.
        int hashCode = (low == null ? 0 : low.hashCode()) * 31;
        T high = this.upper;
        if (high != null) {
            i = high.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApproximationBounds)) {
            return false;
        }
        ApproximationBounds other = (ApproximationBounds) obj;
        // The type argument is erased at run time, so bounds of different T whose two values
        // compare equal are themselves equal.
        if (!Checks.areEqual(this.lower, other.lower)) {
            return false;
        }
        if (!Checks.areEqual(this.upper, other.upper)) {
            return false;
        }
        return true;
    }

    public ApproximationBounds(T lower, T upper) {
        this.lower = lower;
        this.upper = upper;
    }
}
