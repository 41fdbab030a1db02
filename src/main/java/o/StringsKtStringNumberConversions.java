/*
 * Parses strings into Integer or Long in a given radix, returning null instead of throwing on
 * empty input, a lone sign, a bad character or an out-of-range value. Both methods build the value
 * as a negative number and negate it at the end unless the input was negative. They check the
 * range before each multiply and each subtraction.
 */
package o;

public class StringsKtStringNumberConversions extends StringsKtStringNumberConversionsJvm {
    // The value is accumulated as a negative number so that the minimum value parses without overflow.
    public static final Integer RemoteActionCompatParcelizer(String str, int i) {
        KotlinIntrinsics.read((Object) str, "");
        CharsKtFacade.RemoteActionCompatParcelizer(i);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int result = 0;
        char charAt = str.charAt(0);
        int limit = -2147483647;
        int start;
        boolean isNegative;
        // A first character that compares below 48 must be '-' or '+', and a sign on its own is
        // rejected. A '-' allows values down to Integer.MIN_VALUE, while other inputs keep limit
        // at the negation of Integer.MAX_VALUE.
        if (KotlinIntrinsics.read(charAt, 48) < 0) {
            isNegative = true;
            if (length == 1) {
                return null;
            }
            if (charAt == '-') {
                limit = Integer.MIN_VALUE;
                start = 1;
            } else {
                if (charAt != '+') {
                    return null;
                }
                start = 1;
                isNegative = false;
            }
        } else {
            start = 0;
            isNegative = false;
        }
        int limitBeforeMultiply = -59652323;
        for (int index = start; index < length; index++) {
            int digit = Character.digit((int) str.charAt(index), i);
            if (digit < 0) {
                return null;
            }
            // The first time result drops below the initial bound, the bound is recomputed as
            // limit / radix; falling below it again, or below the recomputed value, means the next
            // multiply would pass the limit.
            if (result < limitBeforeMultiply) {
                if (limitBeforeMultiply != -59652323) {
                    return null;
                }
                limitBeforeMultiply = limit / i;
                if (result < limitBeforeMultiply) {
                    return null;
                }
            }
            int product = result * i;
            // Checks that subtracting the digit stays at or above limit. For "2147483648" in radix
            // 10, the last step has product -2147483640 and limit + 8 = -2147483639, so null is
            // returned.
            if (product < limit + digit) {
                return null;
            }
            result = product - digit;
        }
        // For "-128", result goes 0, -1, -12, -128 and is returned unchanged.
        if (isNegative) {
            return Integer.valueOf(result);
        }
        return Integer.valueOf(-result);
    }

    // The value is accumulated as a negative number so that the minimum value parses without overflow.
    public static final Long asBinder(String str, int i) {
        KotlinIntrinsics.read((Object) str, "");
        CharsKtFacade.RemoteActionCompatParcelizer(i);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        boolean isNegative = false;
        char charAt = str.charAt(0);
        int start;
        long limit;
        // Follows the same sign rules as the Integer version with the Long range: '-' allows
        // Long.MIN_VALUE, and otherwise limit is the negation of Long.MAX_VALUE.
        if (KotlinIntrinsics.read(charAt, 48) < 0) {
            start = 1;
            if (length == 1) {
                return null;
            }
            if (charAt == '-') {
                limit = Long.MIN_VALUE;
                isNegative = true;
            } else {
                if (charAt != '+') {
                    return null;
                }
                limit = -9223372036854775807L;
            }
        } else {
            start = 0;
            limit = -9223372036854775807L;
        }
        long result = 0L;
        long limitBeforeMultiply = -256204778801521550L;
        for (int index = start; index < length; index++) {
            int digit = Character.digit((int) str.charAt(index), i);
            if (digit < 0) {
                return null;
            }
            if (result < limitBeforeMultiply) {
                if (limitBeforeMultiply != -256204778801521550L) {
                    return null;
                }
                limitBeforeMultiply = limit / i;
                if (result < limitBeforeMultiply) {
                    return null;
                }
            }
            long product = result * i;
            long digitValue = digit;
            if (product < limit + digitValue) {
                return null;
            }
            result = product - digitValue;
        }
        if (isNegative) {
            return Long.valueOf(result);
        }
        return Long.valueOf(-result);
    }
}
