/*
 * Defines the field layout used to encode an ImageInferenceEvent. It has three named fields,
 * inferenceCommonLogEvent, options and imageInfo, tagged 1, 2 and 3 in that order. The field specs
 * are built once in the static initializer. The private constructor leaves INSTANCE as the only
 * instance.
 */
package o;

final class ImageInferenceEventEncoder implements ValueEncoder {
    static final ImageInferenceEventEncoder INSTANCE = new ImageInferenceEventEncoder();
    private static final FieldSpec INFERENCE_COMMON_LOG_EVENT;
    private static final FieldSpec OPTIONS;
    private static final FieldSpec IMAGE_INFO;

    private ImageInferenceEventEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) {
        ImageInferenceEvent event = (ImageInferenceEvent) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    static {
        // Each field is built in the same two steps: a new tag builder gets the field number, and
        // the built tag is attached as a property of the named field spec.
        FieldSpec.Builder inferenceBuilder = FieldSpec.builder("inferenceCommonLogEvent");
        ProtoTagBuilder tagBuilder = new ProtoTagBuilder();
        tagBuilder.tag(1);
        INFERENCE_COMMON_LOG_EVENT = inferenceBuilder.withProperty(tagBuilder.build()).build();
        FieldSpec.Builder optionsBuilder = FieldSpec.builder("options");
        tagBuilder = new ProtoTagBuilder();
        tagBuilder.tag(2);
        OPTIONS = optionsBuilder.withProperty(tagBuilder.build()).build();
        FieldSpec.Builder imageInfoBuilder = FieldSpec.builder("imageInfo");
        tagBuilder = new ProtoTagBuilder();
        tagBuilder.tag(3);
        IMAGE_INFO = imageInfoBuilder.withProperty(tagBuilder.build()).build();
    }
}
