/*
 * Parses decimal text into a long, using a hand-written digit loop for short strings and the JDK
 * parsers for everything else. A second method checks whether an unsigned digit string fits within
 * Long.MAX_VALUE.
 */
package o;

public final class NumberInput {
    /**
     * The decimal text of Long.MAX_VALUE, used for comparison digit by digit.
     */
    private static String MAX_LONG = "9223372036854775807";

    // Fast path for short decimal strings; anything unusual falls back to the JDK parsers.
    public static long onTransact(String str) {
        // At most 9 characters means at most 999999999, which fits in an int, so the loop cannot
        // overflow; longer strings go to Long.parseLong.
        if (str.length() <= 9) {
            int index = 1;
            // An empty string throws StringIndexOutOfBoundsException at this point.
            char charAt = str.charAt(0);
            boolean negative = false;
            int length = str.length();
            if (charAt == '-') {
                negative = true;
            }
            char digit = charAt;
            if (negative) {
                // A lone "-" is handed to Integer.parseInt, which throws NumberFormatException.
                if (length == 1 || length > 10) {
                    return (long) Integer.parseInt(str);
                }
                digit = str.charAt(1);
                index = 2;
            } else if (length > 9) {
                return (long) Integer.parseInt(str);
            }
            // Any non-digit, including a leading '+', falls back to Integer.parseInt, which
            // accepts "+5" and throws on other malformed input.
            if (digit > '9' || digit < '0') {
                return (long) Integer.parseInt(str);
            }
            // Trace for "-123": the value starts at 1, the next two digits make it 12 and then
            // 123, the index reaches the length, and the method returns -123.
            int value = digit - '0';
            if (index < length) {
                int next = index + 1;
                char c = str.charAt(index);
                if (c > '9' || c < '0') {
                    return (long) Integer.parseInt(str);
                }
                value = (value * 10) + (c - '0');
                if (next < length) {
                    index = next + 1;
                    c = str.charAt(next);
                    if (c > '9' || c < '0') {
                        return (long) Integer.parseInt(str);
                    }
                    value = (value * 10) + (c - '0');
                    if (index >= length) {
                        return negative ? (long) (-value) : (long) value;
                    }
                    while (true) {
                        next = index + 1;
                        c = str.charAt(index);
                        if (c > '9' || c < '0') {
                            break;
                        }
                        value = (value * 10) + (c - '0');
                        if (next >= length) {
                            return negative ? (long) (-value) : (long) value;
                        }
                        index = next;
                    }
                    return (long) Integer.parseInt(str);
                }
                return negative ? (long) (-value) : (long) value;
            }
            return negative ? (long) (-value) : (long) value;
        }
        return Long.parseLong(str);
    }

    public static boolean RemoteActionCompatParcelizer(String str) {
        // Length decides first: shorter strings fit and longer ones do not, so a zero-padded
        // string of 20 characters returns false.
        int length = MAX_LONG.length();
        int length2 = str.length();
        if (length2 < length) {
            return true;
        }
        if (length2 > length) {
            return false;
        }
        // At equal length the first differing digit decides; "9223372036854775808" differs in its
        // last digit (8 > 7) and returns false, while an exact match returns true.
        for (int i = 0; i < length; i++) {
            int diff = str.charAt(i) - MAX_LONG.charAt(i);
            if (diff != 0) {
                return diff < 0;
            }
        }
        return true;
    }
}
