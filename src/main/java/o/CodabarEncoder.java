/*
 * Encodes text as a Codabar bar pattern, one boolean per module with true for dark. asBinder
 * settles the start and end guards, sizes the array from each character's width, then writes seven
 * elements per character from the setAllowCollapse code table, with a light gap between
 * characters.
 */
package o;

import java.util.Collection;
import java.util.Collections;

public final class CodabarEncoder extends createVoiceWebSearchIntent {
    /**
     * Punctuation accepted inside the text besides digits, '-' and '$'; each is 10 modules wide.
     */
    private static final char[] ALT_CHARS = {'/', ':', '+', '.'};
    private static final char DEFAULT_GUARD;
    private static final char[] END_CHARS = {'T', 'N', '*', 'E'};
    private static final char[] START_CHARS = {'A', 'B', 'C', 'D'};

    static {
        char[] startChars = START_CHARS;
        DEFAULT_GUARD = startChars[0];
    }

    public CodabarEncoder() {
    }

    /**
     * Declares CODABAR as the only format this encoder handles.
     */
    @Override
    protected final Collection<getDimensionPixelSize> RemoteActionCompatParcelizer() {
        return Collections.singleton(getDimensionPixelSize.CODABAR);
    }

    @Override
    public final boolean[] asBinder(String str) {
        // Texts of zero or one character are wrapped without any guard check, so "" becomes "AA"
        // and "5" becomes "A5A".
        if (str.length() < 2) {
            str = String.valueOf(DEFAULT_GUARD) + str + String.valueOf(DEFAULT_GUARD);
        } else {
            char firstChar = Character.toUpperCase(str.charAt(0));
            char lastChar = Character.toUpperCase(str.charAt(str.length() - 1));
            char[] startChars = START_CHARS;
            boolean firstIsStart = setAllowCollapse.asInterface(startChars, firstChar);
            boolean lastIsStart = setAllowCollapse.asInterface(startChars, lastChar);
            char[] endChars = END_CHARS;
            boolean firstIsEnd = setAllowCollapse.asInterface(endChars, firstChar);
            boolean lastIsEnd = setAllowCollapse.asInterface(endChars, lastChar);
            // Both ends must come from the same guard set: "A12B" passes, while "A12T", or "12A"
            // with only a trailing guard, throws.
            if (firstIsStart) {
                if (!lastIsStart) {
                    throw new IllegalArgumentException("Invalid start/end guards: ".concat(String.valueOf(str)));
                }
            } else if (firstIsEnd) {
                if (!lastIsEnd) {
                    throw new IllegalArgumentException("Invalid start/end guards: ".concat(String.valueOf(str)));
                }
            } else {
                if (lastIsStart || lastIsEnd) {
                    throw new IllegalArgumentException("Invalid start/end guards: ".concat(String.valueOf(str)));
                }
                str = String.valueOf(DEFAULT_GUARD) + str + String.valueOf(DEFAULT_GUARD);
            }
        }
        // 20 covers the two guard characters at 10 modules each; interior digits, '-' and '$' add
        // 9 and ALT_CHARS add 10.
        int resultLength = 20;
        for (int i = 1; i < str.length() - 1; i++) {
            if (Character.isDigit(str.charAt(i)) || str.charAt(i) == '-' || str.charAt(i) == '$') {
                resultLength += 9;
            } else {
                if (!setAllowCollapse.asInterface(ALT_CHARS, str.charAt(i))) {
                    throw new IllegalArgumentException("Cannot encode : '" + str.charAt(i) + '\'');
                }
                resultLength += 10;
            }
        }
        // One light gap module sits between neighbouring characters, so "A1A" needs 20 + 9 + 2 =
        // 31 modules.
        boolean[] result = new boolean[resultLength + (str.length() - 1)];
        int position = 0;
        for (int index = 0; index < str.length(); index++) {
            char c = Character.toUpperCase(str.charAt(index));
            // Only the guard positions are remapped, because end-set characters are rejected
            // anywhere else.
            if (index == 0 || index == str.length() - 1) {
                if (c == '*') {
                    c = 'C';
                } else if (c == 'E') {
                    c = 'D';
                } else if (c == 'N') {
                    c = 'B';
                } else if (c == 'T') {
                    c = 'A';
                }
            }
            // A character missing from the table keeps code 0 and so draws seven narrow elements.
            int code = 0;
            for (int j = 0; j < setAllowCollapse.asBinder.length; j++) {
                if (c == setAllowCollapse.asBinder[j]) {
                    code = setAllowCollapse.asInterface[j];
                    break;
                }
            }
            int bit = 0;
            int counter = 0;
            boolean color = true;
            // A set bit draws a wide element of two modules, a clear bit a narrow one.
            while (bit < 7) {
                result[position] = color;
                position++;
                // Bits are read from bit 6 down to bit 0; a set bit holds the colour for one more
                // module, tracked by counter, before moving on.
                if (((code >> (6 - bit)) & 1) == 0 || counter == 1) {
                    color = !color;
                    bit++;
                    counter = 0;
                } else {
                    counter++;
                }
            }
            // No gap follows the final guard, matching the str.length() - 1 gaps counted in the
            // array size.
            if (index < str.length() - 1) {
                result[position] = false;
                position++;
            }
        }
        return result;
    }
}
