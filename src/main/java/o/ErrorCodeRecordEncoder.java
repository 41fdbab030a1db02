package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

/**
 * Singleton processor for ErrorCode values; errorCode is bound to tag 1 and durationMs to tag 2.
 */
final class ErrorCodeRecordEncoder implements ObjectEncoder {
    static final ErrorCodeRecordEncoder INSTANCE = new ErrorCodeRecordEncoder();
    private static final FieldDescriptor ERROR_CODE_KEY;
    private static final FieldDescriptor DURATION_MS_KEY;

    static {
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeWriter = new AtProtobuf();
        errorCodeWriter.tag(1);
        ERROR_CODE_KEY = errorCodeBuilder.withProperty(errorCodeWriter.build()).build();
        FieldDescriptor.Builder durationBuilder = FieldDescriptor.builder("durationMs");
        AtProtobuf durationWriter = new AtProtobuf();
        durationWriter.tag(2);
        DURATION_MS_KEY = durationBuilder.withProperty(durationWriter.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        final ErrorCode drawable = (ErrorCode) obj;
        final ObjectEncoderContext focus = (ObjectEncoderContext) obj2;
        throw null;
    }

    /**
     * Private so INSTANCE remains the only instance.
     */
    private ErrorCodeRecordEncoder() {}
}
