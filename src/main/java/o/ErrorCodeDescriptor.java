/*
 * Describes a record with one field, errorCode, as protobuf field number 1 for the Firebase
 * encoders library, shared through a single instance.
 */
package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ErrorCodeDescriptor implements ObjectEncoder {
    /**
     * The only instance, because the constructor is private.
     */
    static final ErrorCodeDescriptor INSTANCE = new ErrorCodeDescriptor();
    private static final FieldDescriptor ERROR_CODE;

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        AtProtobuf tag = new AtProtobuf();
        tag.tag(1);
        ERROR_CODE = builder.withProperty(tag.build()).build();
    }

    private ErrorCodeDescriptor() {
    }

    @Override
    public final void encode(Object value, Object context) {
        // Any value that is not an ErrorCodeData fails this cast with a ClassCastException.
        ErrorCodeData data = (ErrorCodeData) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
