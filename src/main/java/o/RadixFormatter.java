/*
 * Formats a long in a given radix, treating negative values as unsigned 64-bit numbers by
 * splitting off the last digit.
 */
package o;

public final class RadixFormatter {

    // Formats the value as unsigned in the given radix
    public static final String toRadixString(long value, int radix) {
        if (value >= 0) {
            String text = Long.toString(value, CharsKtFacade.RemoteActionCompatParcelizer(radix));
            KotlinIntrinsics.onTransact(text, "");
            return text;
        }
        long divisor = radix;
        // Halving before dividing keeps the value non-negative; e.g. -1 in radix 10 gives quotient
        // 1844674407370955160 and remainder 15, corrected to 1844674407370955161 and 5, printing
        // 18446744073709551615.
        long quotient = ((value >>> 1) / divisor) << 1;
        long remainder = value - quotient * divisor;
        if (remainder >= divisor) {
            remainder -= divisor;
            quotient += 1;
        }
        String high = Long.toString(quotient, CharsKtFacade.RemoteActionCompatParcelizer(radix));
        KotlinIntrinsics.onTransact(high, "");
        String low = Long.toString(remainder, CharsKtFacade.RemoteActionCompatParcelizer(radix));
        KotlinIntrinsics.onTransact(low, "");
        return high + low;
    }

}
