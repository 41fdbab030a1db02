package o;

import kotlin.text.StringsKt;

public final class StringUtils {
    /**
     * Pads the absolute value of number with leading zeros up to minLength and puts a minus sign in
     * front of the padded digits for negative numbers.
     */
    public static final String formatPadded(int number, int minLength) {
        // The minus sign is not counted in minLength: formatPadded(-7, 3) pads "7" to "007" and
        // returns "-007".
        String numberAbs = String.valueOf(Math.abs(number));
        String padded = StringsKt.padStart((CharSequence) numberAbs, minLength, '0').toString();
        return number < 0
                ? "-" + padded
                : padded;
    }

    /**
     * Like String.substring, but never throws. A negative startIndex counts from the end of the
     * string. A non-negative endIndex is taken as a length from the start, a negative one counts
     * from the end. Both bounds are clamped to the string, and an empty string is returned when the
     * end lies before the start.
     */
    public static final String substringSafe(String $this$substringSafe, int startIndex, int endIndex) {
        int safeStartIndex;
        int safeEndIndex = 0;
        if (startIndex < 0) {
            startIndex += $this$substringSafe.length();
        }
        int length = $this$substringSafe.length();
        if (startIndex >= 0) {
            safeStartIndex = startIndex > length ? length : startIndex;
        } else {
            safeStartIndex = 0;
        }
        // A non-negative endIndex is a length added to the clamped start. For "abcdef" with
        // startIndex -2 and endIndex 1, the start becomes 4 and the end 5, giving "e".
        int end = endIndex >= 0 ? endIndex + safeStartIndex : endIndex + $this$substringSafe.length();
        length = $this$substringSafe.length();
        if (end >= 0) {
            safeEndIndex = end > length ? length : end;
        }
        String s = "";
        // If the end lies before the start, the result is an empty string rather than an
        // exception.
        if (safeEndIndex >= safeStartIndex) {
            s = $this$substringSafe.substring(safeStartIndex, safeEndIndex);
        }
        return s;
    }
}
