package o;

import java.nio.charset.StandardCharsets;

/**
 * UTF-16, little- or big-endian, without a byte order mark.
 */
public final class Base64Codec extends JavaCharsetCodec {
    public Base64Codec(boolean littleEndian) {
        super(littleEndian ? StandardCharsets.UTF_16LE : StandardCharsets.UTF_16BE);
    }
}
