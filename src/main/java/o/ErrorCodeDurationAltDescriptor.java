/*
 * Describes a two-field record for the Firebase encoders library, with errorCode as protobuf field
 * 1 and durationMs as field 2. The descriptors are built once when the class loads and shared
 * through one instance.
 */
package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ErrorCodeDurationAltDescriptor implements ObjectEncoder {
    /**
     * The only instance, because the private constructor allows no other.
     */
    static final ErrorCodeDurationAltDescriptor INSTANCE = new ErrorCodeDurationAltDescriptor();
    private static final FieldDescriptor ERROR_CODE;
    private static final FieldDescriptor DURATION_MS;

    static {
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(1);
        ERROR_CODE = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        // Tag 2 must differ from the errorCode tag, because protobuf tells fields apart by number,
        // not by name.
        FieldDescriptor.Builder durationBuilder = FieldDescriptor.builder("durationMs");
        AtProtobuf durationTag = new AtProtobuf();
        durationTag.tag(2);
        DURATION_MS = durationBuilder.withProperty(durationTag.build()).build();
    }

    private ErrorCodeDurationAltDescriptor() {
    }

    @Override
    public final void encode(Object value, Object context) {
        // Only ErrorCodeDurationAltData values pass this cast.
        ErrorCodeDurationAltData data = (ErrorCodeDurationAltData) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
