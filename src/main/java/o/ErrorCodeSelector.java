/*
 * ObjectEncoder singleton for ErrorDetails values, declaring two protobuf field descriptors:
 * errorCode with tag 1 and options with tag 2.
 */
package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ErrorCodeSelector implements ObjectEncoder {
    /**
     * Shared single instance; the private constructor keeps other code from creating more.
     */
    static final ErrorCodeSelector INSTANCE = new ErrorCodeSelector();
    private static final FieldDescriptor errorCodeField;
    private static final FieldDescriptor optionsField;

    @Override // o.PairEncoder
    public final void encode(Object obj, Object obj2) {
        ErrorDetails errorDetails = (ErrorDetails) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    private ErrorCodeSelector() {
    }

    static {
        FieldDescriptor.Builder errorCodeBuilder;
        AtProtobuf errorCodeTag;
        FieldDescriptor.Builder optionsBuilder;
        AtProtobuf optionsTag;
        errorCodeBuilder = FieldDescriptor.builder("errorCode");
        errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(1);
        errorCodeField = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        optionsBuilder = FieldDescriptor.builder("options");
        optionsTag = new AtProtobuf();
        optionsTag.tag(2);
        optionsField = optionsBuilder.withProperty(optionsTag.build()).build();
    }
}
