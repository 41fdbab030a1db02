package o;

import java.nio.charset.StandardCharsets;

/**
 * UTF-8, the default text encoding.
 */
public final class Utf8Charset extends JavaCharsetCodec {
    public static final Utf8Charset INSTANCE = new Utf8Charset();

    private Utf8Charset() {
        super(StandardCharsets.UTF_8);
    }
}
