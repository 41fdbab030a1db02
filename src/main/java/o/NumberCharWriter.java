/*
 * Writes the decimal text of int and long values straight into a caller-supplied char array and
 * returns the offset just past the last char written. Both appendInt and appendLong split the
 * magnitude into groups of three digits and look each group up in DIGIT_TRIPLES, a table built
 * once in the static block. The leading group is written without leading zeros by appendUpTo999,
 * and each later group is written in full by appendPaddedThree or appendNineDigits. appendLong
 * hands every value in int range to appendInt, except Integer.MIN_VALUE. The buffer is not checked
 * for room: an int needs up to 11 chars and a long up to 20.
 */
package o;

public final class NumberCharWriter {
    /**
     * Fixed text for the two minimum values, whose magnitudes cannot be negated within their own
     * type.
     */
    private static String MIN_INT_TEXT = "-2147483648";
    private static String MIN_LONG_TEXT = "-9223372036854775808";

    // Each entry packs the three ASCII digits of its index: hundreds << 16 | tens << 8 | ones
    private final static int[] DIGIT_TRIPLES;

    static {
        int[] v = new int[1000];
        int ix = 0;
        for (int i1 = 0; i1 < 10; ++i1) {
            for (int i2 = 0; i2 < 10; ++i2) {
                for (int i3 = 0; i3 < 10; ++i3) {
                    // ix runs in step with i1*100 + i2*10 + i3, so each entry's index equals the
                    // number it spells; for example, v[407] holds ('4' << 16) | ('0' << 8) | '7'.
                    v[ix++] = ((i1+'0') << 16) | ((i2+'0') << 8) | (i3 + '0');
                }
            }
        }
        DIGIT_TRIPLES = v;
        String[] nums = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10" };
        String[] negNums = { "-1", "-2", "-3", "-4", "-5", "-6", "-7", "-8", "-9", "-10" };
    }

    public static int appendInt(int i, char[] buffer, int offset)
    {
        if (i < 0) { // negative
            // Negating Integer.MIN_VALUE overflows back to itself, so its text is copied as is.
            if (i == Integer.MIN_VALUE) { // cannot be negated
                String str = MIN_INT_TEXT;
                int len = str.length();
                str.getChars(0, len, buffer, offset);
                return offset+len;
            }
            buffer[offset++] = '-';
            i = -i;
        }

        // From here i is between 0 and Integer.MAX_VALUE.
        if (i < 1000000) { // at most 2 triplets
            if (i < 1000) {
                if (i < 10) { // single digit
                    buffer[offset++] = (char) ('0' + i);
                    return offset;
                }
                // Values 10 to 999 need no padding, so the leading-zero-free writer covers them
                // alone.
                return appendUpTo999(i, buffer, offset);
            }
            // 2 triplets, 4 to 6 digits
            int thousands = i/1000;
            // Example: 12005 gives thousands = 12 and i = 5, written as "12" and then "005"; the
            // padding keeps the inner zeros.
            i -= (thousands * 1000); // == i % 1000
            offset = appendUpTo999(thousands, buffer, offset);
            // then the full last triplet
            offset = appendPaddedThree(i, buffer, offset);
            return offset;
        }

        // 10 digits: must start with 1 or 2
        if (i >= 1000000000) {
            // Values of 1000000000 and above have ten digits and lead with 1 or 2. Subtracting
            // 1000000000 once or twice leaves the lower nine; for example, 2147483647 writes '2'
            // and then "147483647".
            i -= 1000000000;
            if (i >= 1000000000) { // 2
                i -= 1000000000;
                buffer[offset++] = 0x32; // '2'
            } else {
                buffer[offset++] = 0x31; // '1'
            }
            return appendNineDigits(i, buffer, offset);
        }

        // 7 to 9 digits: 3 triplets, the leading one may be partial
        int div = i/1000;
        // Example: 1234567 gives div = 1234 and thousands = 1, so the output is "1", then the
        // middle triplet 234, then 567.
        int thousands = div/1000;
        offset = appendUpTo999(thousands, buffer, offset);
        i -= (div * 1000);
        thousands = div - (thousands * 1000); // div % 1000 == middle triplet
        offset = appendPaddedThree(thousands, buffer, offset);
        offset = appendPaddedThree(i, buffer, offset);
        return offset;
    }

    public static int appendLong(long l, char[] buffer, int offset)
    {
        if (l < 0) {
            // Integer.MIN_VALUE is not greater than itself, so it is not delegated; it is negated
            // as a long below and written as 2 followed by nine digits.
            if (l > Integer.MIN_VALUE) {
                return appendInt((int) l, buffer, offset);
            }
            if (l == Long.MIN_VALUE) { // cannot be negated
                String str = MIN_LONG_TEXT;
                int len = str.length();
                str.getChars(0, len, buffer, offset);
                return offset+len;
            }
            buffer[offset++] = '-';
            l = -l;
        } else {
            // After this test, l is above Integer.MAX_VALUE, so it has at least ten digits.
            if (l <= Integer.MAX_VALUE) {
                return appendInt((int) l, buffer, offset);
            }
        }

        // everything above the lowest 9 digits
        long top = l / 1000000000L;
        // top holds every digit above the lowest nine; below 1000000000 the whole value has at
        // most 18 digits. Example: 12345678901234 gives top = 12345, written as "12" and "345",
        // then "678901234".
        if (top < 1000000000L) { // up to 3 more triplets
            int upper = (int) top;
            if (upper < 1000000) { // 1 or 2 triplets
                if (upper < 1000) {
                    offset = appendUpTo999(upper, buffer, offset);
                } else { // 2 triplets
                    // first; with 1 - 3 digits (without leading zeroes)
                    int t = upper / 1000;
                    int ones = upper - (t * 1000);
                    // Inline form of appendUpTo999 for t: the tests t > 9 and t > 99 skip its
                    // leading zeros.
                    int triplet = DIGIT_TRIPLES[t];
                    // Leading triplet may be partial:
                    if (t > 9) {
                        if (t > 99) {
                            buffer[offset++] = (char) (triplet >> 16);
                        }
                        buffer[offset++] = (char) ((triplet >> 8) & 0x7F); // middle
                    }
                    buffer[offset++] = (char) (triplet & 0x7F); // rightmost
                    // and last triplet has all 3 digits
                    triplet = DIGIT_TRIPLES[ones];
                    buffer[offset++] = (char) (triplet >> 16);
                    buffer[offset++] = (char) ((triplet >> 8) & 0x7F); // middle
                    buffer[offset++] = (char) (triplet & 0x7F); // rightmost
                }
            } else { // 3 triplets: leading one may be partial
                // upper is between 1000000 and 999999999 here, so it splits into a leading partial
                // triplet and two full ones.
                int div = upper / 1000;
                int millions = div / 1000;
                offset = appendUpTo999(millions, buffer, offset);
                offset = appendPaddedThree(div - (millions * 1000), buffer, offset);
                offset = appendPaddedThree(upper - (div * 1000), buffer, offset);
            }
        } else { // leading digits, then a full block of 9 digits
            // top of 1000000000 or more means at least 19 digits. Since Long.MAX_VALUE / 10^18 is
            // 9, highest is a single digit; for example, 9223372036854775807 writes 9, then
            // "223372036", then "854775807".
            long highest = top / 1000000000L;
            offset = appendUpTo999((int) highest, buffer, offset);
            offset = appendNineDigits((int) (top - (highest * 1000000000L)),
                    buffer, offset);
        }
        // Last block is always full: 9 digits, 3 full triplets
        return appendNineDigits((int) (l - (top * 1000000000L)), buffer, offset);
    }

    private static int appendNineDigits(int value, char[] buffer, int offset)
    {
        // value must lie in 0 to 999999999; exactly nine chars are always written with leading
        // zeros. Example: 147483647 gives th = 147, t = 483 and ones = 647.
        int t = value / 1000;
        int ones = value - (t * 1000);

        int th = t / 1000;
        t -= th*1000;
        int triplet = DIGIT_TRIPLES[th];
        buffer[offset++] = (char) (triplet >> 16);
        buffer[offset++] = (char) ((triplet >> 8) & 0x7F); // middle
        buffer[offset++] = (char) (triplet & 0x7F); // rightmost

        triplet = DIGIT_TRIPLES[t];
        buffer[offset++] = (char) (triplet >> 16);
        buffer[offset++] = (char) ((triplet >> 8) & 0x7F); // middle
        buffer[offset++] = (char) (triplet & 0x7F); // rightmost

        // full triplet for the last 3 digits
        triplet = DIGIT_TRIPLES[ones];
        buffer[offset++] = (char) (triplet >> 16);
        buffer[offset++] = (char) ((triplet >> 8) & 0x7F); // middle
        buffer[offset++] = (char) (triplet & 0x7F); // rightmost
        return offset;
    }

    /**
     * i must lie in 0 to 999, since it indexes the table; 1 to 3 digits are written with no
     * leading zeros, and 0 writes "0".
     */
    private static int appendUpTo999(int i, char[] buffer, int offset)
    {
        int triplet = DIGIT_TRIPLES[i];

        // Digit codes are below 0x80, so & 0x7F keeps only the low byte of the shifted value,
        // while >> 16 alone already leaves just the hundreds digit.
        if (i > 9) {
            if (i > 99) {
                buffer[offset++] = (char) (triplet >> 16);
            }
            buffer[offset++] = (char) ((triplet >> 8) & 0x7F); // middle
        }
        buffer[offset++] = (char) (triplet & 0x7F); // rightmost
        return offset;
    }

    /**
     * Always writes three chars, keeping leading zeros; for example, 5 becomes "005". i must lie
     * in 0 to 999.
     */
    private static int appendPaddedThree(int i, char[] buffer, int offset)
    {	
        int triplet = DIGIT_TRIPLES[i];
        buffer[offset++] = (char) (triplet >> 16);
        buffer[offset++] = (char) ((triplet >> 8) & 0x7F); // middle
        buffer[offset++] = (char) (triplet & 0x7F); // rightmost
        return offset;
    }
}
