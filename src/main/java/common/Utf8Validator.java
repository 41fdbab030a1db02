package common;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

/**
 * Checks that a byte range is well-formed UTF-8: 0 when it is, -1 when it is not.
 */
final class Utf8Validator {
    private Utf8Validator() {
    }

    static int validate(byte[] bytes, int offset, int length) {
        try {
            StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes, offset, length));
            return 0;
        } catch (CharacterCodingException e) {
            return -1;
        }
    }
}
