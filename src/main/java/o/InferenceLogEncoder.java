package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

/**
 * Encoder for inference log data. The common log event is tag 1 and the image info is tag 2.
 */
final class InferenceLogEncoder implements ObjectEncoder {
    static final InferenceLogEncoder INSTANCE = new InferenceLogEncoder();
    private static final FieldDescriptor INFERENCE_COMMON_LOG_EVENT;
    private static final FieldDescriptor IMAGE_INFO;

    static {
        // The field order and tag numbers here define the encoded layout, so both must stay
        // stable.
        FieldDescriptor.Builder logEventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf logEventTag = new AtProtobuf();
        logEventTag.tag(1);
        INFERENCE_COMMON_LOG_EVENT = logEventBuilder.withProperty(logEventTag.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        AtProtobuf imageInfoTag = new AtProtobuf();
        imageInfoTag.tag(2);
        IMAGE_INFO = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
    }

    private InferenceLogEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) {
        InferenceLogData data = (InferenceLogData) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
