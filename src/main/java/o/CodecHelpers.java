/*
 * Runs a JavaCharsetCodec over a whole String or byte array in one call. Each helper first sizes
 * its buffer from the codec's length estimate, then lets the codec fill it.
 */
package o;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Some helpers to avoid boilerplate code.
 */
public final class CodecHelpers {
    static {
        Utf8Charset defaults = Utf8Charset.INSTANCE;
        new Utf16Codec(true);
        new Utf16Codec(false);
    }

    public static final byte[] encode(String $this$encode, JavaCharsetCodec base64Coder) throws Throwable {
        ByteBuilder sink = new ByteBuilder(base64Coder.encodedLength($this$encode.length()));
        JavaCharsetCodec.encode(base64Coder, sink, (CharSequence) $this$encode);
        // The builder's array can be longer than what was written, so only the first getSize()
        // bytes are copied into the result.
        byte[] bytes = Arrays.copyOf(sink.getData(), sink.getSize());
        Intrinsics.checkNotNullExpressionValue(bytes, "");
        return bytes;
    }

    public static final String decode(byte[] $this$decode, JavaCharsetCodec base64Coder) throws Throwable {
        // decodedLength only sets the initial capacity; the builder grows if the decoded text
        // turns out longer.
        StringBuilder builder = new StringBuilder(base64Coder.decodedLength($this$decode.length));
        JavaCharsetCodec.decode(base64Coder, builder, $this$decode);
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "");
        return text;
    }
}
