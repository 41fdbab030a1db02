/*
 * Singleton ObjectEncoder that rejects every value by throwing an EncodingException that names the
 * value's class.
 */
package o;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**  Encoder for unsupported types */
public final class UnsupportedEncoder implements ObjectEncoder {
    public static final UnsupportedEncoder INSTANCE = new UnsupportedEncoder();

    @Override
    public final void encode(Object value, Object output) {
        ObjectEncoderContext focusable = (ObjectEncoderContext)output;
        int code = EncoderConstants.code;
        // The name comes from getCanonicalName, which is null for anonymous and local classes, so
        // the message then ends in "null".
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }

    private UnsupportedEncoder() {
    }
}
