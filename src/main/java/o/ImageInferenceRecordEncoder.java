package o;

/**
 * A stateless singleton; reach it through INSTANCE.
 */
final class ImageInferenceRecordEncoder implements ValueEncoder {
    static final ImageInferenceRecordEncoder INSTANCE = new ImageInferenceRecordEncoder();
    private static final FieldSpec INFERENCE_COMMON_LOG_EVENT;
    private static final FieldSpec OPTIONS;
    private static final FieldSpec IMAGE_INFO;

    private ImageInferenceRecordEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) {
        // The value must be an ImageInferenceRecord and the context an EncoderContext, or the cast
        // fails.
        ImageInferenceRecord record = (ImageInferenceRecord) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    static {
        // Uses the same field names and tags 1 to 3 as ImageInferenceEventEncoder. Changing a tag
        // changes the encoded form.
        FieldSpec.Builder inferenceBuilder = FieldSpec.builder("inferenceCommonLogEvent");
        ProtoTagBuilder tagBuilder = new ProtoTagBuilder();
        tagBuilder.tag(1);
        INFERENCE_COMMON_LOG_EVENT = inferenceBuilder.withProperty(tagBuilder.build()).build();
        FieldSpec.Builder optionsBuilder = FieldSpec.builder("options");
        // A fresh builder is used for each field, so no tag carries over.
        tagBuilder = new ProtoTagBuilder();
        tagBuilder.tag(2);
        OPTIONS = optionsBuilder.withProperty(tagBuilder.build()).build();
        FieldSpec.Builder imageInfoBuilder = FieldSpec.builder("imageInfo");
        tagBuilder = new ProtoTagBuilder();
        tagBuilder.tag(3);
        IMAGE_INFO = imageInfoBuilder.withProperty(tagBuilder.build()).build();
    }
}
