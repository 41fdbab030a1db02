package o;

/** Hex digit tables for escaping text. */
public final class CharTypes {
    private static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    /** A copy of the upper-case hex digits as chars. */
    public static char[] read() {
        return HEX_CHARS.clone();
    }

    /** The upper-case hex digits as bytes. */
    public static byte[] RemoteActionCompatParcelizer() {
        byte[] bytes = new byte[HEX_CHARS.length];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) HEX_CHARS[i];
        }
        return bytes;
    }
}
