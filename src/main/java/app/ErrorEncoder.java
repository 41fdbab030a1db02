/*
 * Firebase object encoder for ErrorReport values, kept as a single shared instance. It declares
 * two protobuf fields: options with tag 1 and errorCode with tag 2. The encode method casts its
 * arguments to ErrorReport and ObjectEncoderContext.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ErrorEncoder implements ObjectEncoder {
    static final ErrorEncoder INSTANCE = new ErrorEncoder();
    private static final FieldDescriptor OPTIONS;
    private static final FieldDescriptor ERROR_CODE;

    static {
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        AtProtobuf optionsTag = new AtProtobuf();
        optionsTag.tag(1);
        OPTIONS = optionsBuilder.withProperty(optionsTag.build()).build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(2);
        ERROR_CODE = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    }

    @Override // app.FieldEncoder
    public final void encode(Object value, Object context) {
        ErrorReport report = (ErrorReport) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    private ErrorEncoder() {
    }
}
