package o;

import java.nio.charset.Charset;

/**
 * A text encoding: encode appends the bytes of a text to a ByteBuilder, decode appends the text of
 * some bytes to a StringBuilder.
 */
public abstract class JavaCharsetCodec {
    final Charset charset;

    JavaCharsetCodec(Charset charset) {
        this.charset = charset;
    }

    /** An estimate, only used to presize the builder. */
    public int encodedLength(int chars) {
        return chars * 2;
    }

    /** An estimate, only used to presize the builder. */
    public int decodedLength(int bytes) {
        return bytes * 2;
    }

    public static void encode(JavaCharsetCodec coder, ByteBuilder sink, CharSequence text) {
        byte[] bytes = text.toString().getBytes(coder.charset);
        sink.write(bytes, 0, bytes.length);
    }

    public static void decode(JavaCharsetCodec coder, StringBuilder out, byte[] bytes) {
        out.append(new String(bytes, coder.charset));
    }
}
