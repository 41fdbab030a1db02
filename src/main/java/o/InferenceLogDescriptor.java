package o;

/**
 * Encoder for inference log data. The common log event is tag 1 and the image info is tag 2.
 */
final class InferenceLogDescriptor implements ValueEncoder {
    static final InferenceLogDescriptor INSTANCE = new InferenceLogDescriptor();
    private static final FieldInfo INFERENCE_COMMON_LOG_EVENT;
    private static final FieldInfo IMAGE_INFO;

    static {
        // The field order and tag numbers here define the encoded layout, so both must stay
        // stable.
        FieldInfo.Builder logEventBuilder = FieldInfo.builder("inferenceCommonLogEvent");
        TagBuilder logEventTag = new TagBuilder();
        logEventTag.tag(1);
        INFERENCE_COMMON_LOG_EVENT = logEventBuilder.withProperty(logEventTag.build()).build();
        FieldInfo.Builder imageInfoBuilder = FieldInfo.builder("imageInfo");
        TagBuilder imageInfoTag = new TagBuilder();
        imageInfoTag.tag(2);
        IMAGE_INFO = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
    }

    private InferenceLogDescriptor() {
    }

    @Override
    public final void encode(Object value, Object context) {
        InferenceLogData data = (InferenceLogData) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
