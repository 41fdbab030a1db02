/*
 * Singleton Firebase object encoder for ErrorInfo values, which declares a single field,
 * errorCode, carried under protobuf tag 1.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ErrorInfoEncoder implements ObjectEncoder {
    static final ErrorInfoEncoder INSTANCE = new ErrorInfoEncoder();
    private static final FieldDescriptor ERROR_CODE_FIELD;

    private ErrorInfoEncoder() {
    }

    static {
        // The descriptor is built once, when the class loads, and the AtProtobuf property attaches
        // tag 1 so that a proto encoder can place errorCode.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        AtProtobuf tagSpec = new AtProtobuf();
        tagSpec.tag(1);
        ERROR_CODE_FIELD = builder.withProperty(tagSpec.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        // Both arguments arrive untyped and are cast first, so a value other than ErrorInfo, or a
        // context other than ObjectEncoderContext, fails with ClassCastException.
        ErrorInfo errorInfo = (ErrorInfo) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // always ends in a NullPointerException
        throw null;
    }
}
