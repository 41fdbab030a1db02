package app;

import java.nio.charset.StandardCharsets;

/**
 * Immutable run of bytes; Factory.fromString gives a string's UTF-8 bytes.
 */
public final class ByteSequence {
    public static final Factory FACTORY = new Factory();
    public final byte[] bytes;

    ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    public static final class Factory {
        public static ByteSequence fromString(String text) {
            return new ByteSequence(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
