package o;

import java.nio.charset.StandardCharsets;

/**
 * UTF-16, little- or big-endian, without a byte order mark.
 */
public final class Utf16Codec extends JavaCharsetCodec {
    public Utf16Codec(boolean littleEndian) {
        super(littleEndian ? StandardCharsets.UTF_16LE : StandardCharsets.UTF_16BE);
    }
}
