package app;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset text is encoded in: UTF-8.
 */
final class TextEncoding {
    static final Charset CHARSET = StandardCharsets.UTF_8;
}
