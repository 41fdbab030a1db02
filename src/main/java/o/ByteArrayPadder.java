package o;

public final class ByteArrayPadder {
    // Prepends zero bytes until the array is two bytes long; a longer one is returned as it is.
    public static byte[] padToTwoBytes(byte[] bytes, int i) {
        // Each pass adds one leading zero. For example, {5} becomes {0, 5} and an empty array
        // becomes {0, 0}.
        while (bytes.length < 2) {
            byte[] padded = new byte[bytes.length + 1];
            byte[] zero = {0};
            System.arraycopy(zero, 0, padded, 0, zero.length);
            System.arraycopy(bytes, 0, padded, zero.length, bytes.length);
            bytes = padded;
        }
        return bytes;
    }
}
