package o;

import java.nio.charset.StandardCharsets;

/**
 * UTF-8, the default text encoding.
 */
public final class CodecDefaults extends Base64Coder {
    public static final CodecDefaults INSTANCE = new CodecDefaults();

    private CodecDefaults() {
        super(StandardCharsets.UTF_8);
    }
}
