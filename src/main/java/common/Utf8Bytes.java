/*
 * Helpers for UTF-8 bytes: a shared empty array, a validity check, decoding to a String, and
 * interfaces for numbered values and lookup by number.
 */
package common;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public final class Utf8Bytes {
    public static final byte[] EMPTY_BYTES = new byte[0];

    static {
        ByteBuffer.wrap(EMPTY_BYTES);
    }

    public static boolean isValidUtf8(byte[] bytes) {
        // A validator result of zero over the whole array means valid. A null array throws
        // NullPointerException.
        return Utf8Validator.validate(bytes, 0, bytes.length) == 0;
    }

    public interface Numbered {
        int getNumber();
    }

    public interface NumberLookup<T extends Numbered> {
        T findByNumber(int number);
    }

    public static String toUtf8String(byte[] bytes) {
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 not supported?", e);
        }
    }
}
