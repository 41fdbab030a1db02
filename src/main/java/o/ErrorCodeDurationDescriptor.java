/*
 * Uses the same two fields and numbers as ErrorCodeDurationAltDescriptor, errorCode as field 1 and
 * durationMs as field 2, but for ErrorCodeDurationData values. Both descriptors are built in the
 * static initializer before the shared instance is used.
 */
package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ErrorCodeDurationDescriptor implements ObjectEncoder {
    static final ErrorCodeDurationDescriptor INSTANCE = new ErrorCodeDurationDescriptor();
    private static final FieldDescriptor ERROR_CODE;
    private static final FieldDescriptor DURATION_MS;

    static {
        // Each descriptor is built by naming the field, setting its protobuf tag, and attaching
        // the tag as a property.
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(1);
        ERROR_CODE = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        FieldDescriptor.Builder durationBuilder = FieldDescriptor.builder("durationMs");
        AtProtobuf durationTag = new AtProtobuf();
        durationTag.tag(2);
        DURATION_MS = durationBuilder.withProperty(durationTag.build()).build();
    }

    private ErrorCodeDurationDescriptor() {
    }

    @Override
    public final void encode(Object value, Object context) {
        // Any other value type fails this cast with a ClassCastException.
        ErrorCodeDurationData data = (ErrorCodeDurationData) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
