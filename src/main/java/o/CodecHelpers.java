package o;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Some helpers to avoid boilerplate code.
 */
public final class CodecHelpers {
    static {
        CodecDefaults defaults = CodecDefaults.INSTANCE;
        new Base64Codec(true);
        new Base64Codec(false);
    }

    public static final byte[] encode(String $this$encode, Base64Coder base64Coder) throws Throwable {
        // The sink is presized from the character count. Only the sink.size bytes actually written
        // are copied out, so unused capacity never reaches the caller.
        ByteBuilder sink = new ByteBuilder(base64Coder.encodedLength($this$encode.length()));
        Base64Coder.encode(base64Coder, sink, (CharSequence) $this$encode);
        byte[] bytes = Arrays.copyOf(sink.getData(), sink.getSize());
        Intrinsics.checkNotNullExpressionValue(bytes, "");
        return bytes;
    }

    public static final String decode(byte[] $this$decode, Base64Coder base64Coder) throws Throwable {
        // decodedLength only presizes the builder. The text returned is whatever decode appended.
        StringBuilder builder = new StringBuilder(base64Coder.decodedLength($this$decode.length));
        Base64Coder.decode(base64Coder, builder, $this$decode);
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "");
        return text;
    }
}
