/*
 * Pairs a digit string with the radix it is written in, as an immutable value with field-based
 * equality, hashing and a readable toString.
 */
package o;

public final class NumberWithRadix {
    public final String number;
    public final int radix;

    public NumberWithRadix(String number, int radix) {
        // Rejects a null number here, so hashCode and equals can use number without a null check.
        KotlinIntrinsics.checkNotNull((Object) number, "");
        this.number = number;
        this.radix = radix;
    }

    @Override
    public final String toString() {
        return "NumberWithRadix(number=" + this.number + ", radix=" + this.radix + ')';
    }

    @Override
    public final int hashCode() {
        // Example: number "10" with radix 16 gives 1567 * 31 + 16 = 48593.
        return (this.number.hashCode() * 31) + this.radix;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is also false for null, so null returns false here.
        if (!(obj instanceof NumberWithRadix)) {
            return false;
        }
        NumberWithRadix numberWithRadix = (NumberWithRadix) obj;
        if (!KotlinIntrinsics.areEqual((Object) this.number, (Object) numberWithRadix.number)) {
            return false;
        }
        if (this.radix != numberWithRadix.radix) {
            return false;
        }
        return true;
    }
}
