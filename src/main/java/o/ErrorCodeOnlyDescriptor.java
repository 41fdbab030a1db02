/*
 * Describes a record with a single errorCode field, tagged as protobuf field 1, for
 * ErrorCodeOnlyData values, exposed through one shared encoder instance.
 */
package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ErrorCodeOnlyDescriptor implements ObjectEncoder {
    /**
     * The only instance, because the constructor is private.
     */
    static final ErrorCodeOnlyDescriptor INSTANCE = new ErrorCodeOnlyDescriptor();
    private static final FieldDescriptor ERROR_CODE;

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        AtProtobuf tag = new AtProtobuf();
        tag.tag(1);
        ERROR_CODE = builder.withProperty(tag.build()).build();
    }

    private ErrorCodeOnlyDescriptor() {
    }

    @Override
    public final void encode(Object value, Object context) {
        // Values of any class other than ErrorCodeOnlyData fail this cast.
        ErrorCodeOnlyData data = (ErrorCodeOnlyData) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
