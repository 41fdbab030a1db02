package o;

/**
 * Shared stateless encoder reached through INSTANCE. The private constructor keeps it single.
 */
final class InferenceEventEncoder implements EventEncoder {
    static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();
    private static final FieldInfo inferenceCommonLogEvent;
    private static final FieldInfo options;
    private static final FieldInfo imageInfo;

    static {
        // Field tags 1, 2 and 3 are fixed at class load. Each tag must stay unique and unchanged
        // so encoded events keep their field mapping.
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
        InferenceEvent event = (InferenceEvent) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    private InferenceEventEncoder() {}
}
