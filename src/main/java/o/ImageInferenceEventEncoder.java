package o;

/**
 * Shared stateless encoder reached through INSTANCE. The private constructor keeps it single.
 */
final class ImageInferenceEventEncoder implements EventEncoder {
    static final ImageInferenceEventEncoder INSTANCE = new ImageInferenceEventEncoder();
    private static final FieldInfo inferenceCommonLogEvent;
    private static final FieldInfo options;
    private static final FieldInfo imageInfo;

    static {
        // The same three field names and tags as InferenceEventEncoder. Keep the two in step if
        // fields are shared across event kinds.
        FieldInfo.Builder inferenceBuilder = FieldInfo.builder("inferenceCommonLogEvent");
        TagBuilder inferenceTag = new TagBuilder();
        inferenceTag.setTag(1);
        inferenceCommonLogEvent = inferenceBuilder.withProperty(inferenceTag.build()).build();
        FieldInfo.Builder optionsBuilder = FieldInfo.builder("options");
        TagBuilder optionsTag = new TagBuilder();
        optionsTag.setTag(2);
        options = optionsBuilder.withProperty(optionsTag.build()).build();
        FieldInfo.Builder imageInfoBuilder = FieldInfo.builder("imageInfo");
        TagBuilder imageInfoTag = new TagBuilder();
        imageInfoTag.setTag(3);
        imageInfo = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        ImageInferenceEvent event = (ImageInferenceEvent) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    private ImageInferenceEventEncoder() {}
}
