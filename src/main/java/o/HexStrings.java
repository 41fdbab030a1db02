/*
 * Static string helpers: length clipping, repeated prefix and suffix stripping, null or empty
 * fallbacks, and uppercase hex encoding of bytes through a lookup table.
 */
package o;

public final class HexStrings {
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Keeps the first i characters, so ("abcdef", 3) gives "abc"; a negative i makes substring
     * throw.
     */
    public static final String truncate(String str, int i) {
        return i < str.length() ? str.substring(0, i) : str;
    }

    public static final String tailTwelve(String str) {
        return 12 < str.length() ? str.substring(str.length() - 12) : str;
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static String removePrefix(String str, String prefix) {
        if (!prefix.isEmpty()) {
            // Strips repeatedly, so ("aaab", "a") gives "b"; the empty-prefix guard prevents an
            // endless loop, since every string starts with "".
            while (str.startsWith(prefix)) {
                str = str.substring(prefix.length());
            }
        }
        return str;
    }

    public static String removeSuffix(String str, String suffix) {
        // Unlike removePrefix, a null or empty str is returned as is.
        if (!(str == null || str.isEmpty() || suffix.isEmpty())) {
            while (str.endsWith(suffix)) {
                str = str.substring(0, str.length() - suffix.length());
            }
        }
        return str;
    }

    public static String toHex(byte[] bytes) {
        char[] chars = new char[(bytes.length << 1)];
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            // Each byte yields two chars, high nibble first; masking with 255 stops sign
            // extension, so byte -1 gives "FF".
            chars[i << 1] = HEX_DIGITS[(b & 255) >>> 4];
            chars[(i << 1) + 1] = HEX_DIGITS[b & 15];
        }
        return new String(chars);
    }

    public static String orEmpty(String str) {
        return str == null ? "" : str;
    }

    public static String orDefault(String str, String def) {
        return isNullOrEmpty(str) ? def : str;
    }
}
