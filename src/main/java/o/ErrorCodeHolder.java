/*
 * Protobuf object encoder singleton for ErrorInfo values, declaring a single field, errorCode.
 */
package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ErrorCodeHolder implements ObjectEncoder {
    static final ErrorCodeHolder INSTANCE = new ErrorCodeHolder();
    private static final FieldDescriptor errorCodeSelector;

    @Override
    public final void encode(Object obj, Object obj2) {
        ErrorInfo errorInfo = (ErrorInfo) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }

    private ErrorCodeHolder() {
    }

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        AtProtobuf configBuilder = new AtProtobuf();
        // Tag 1 is the protobuf field number that errorCode carries on the wire, so it must stay
        // stable for encoded data to match.
        configBuilder.tag(1);
        errorCodeSelector = builder.withProperty(configBuilder.build()).build();
    }
}
