package o;

/**
 * Singleton encoder describing three DetectorLogEvent fields with proto tags 1, 2 and 3.
 */
final class CommonDescriptors implements RecordEncoder {
    private static final EncodedField INFERENCE_COMMON_LOG_EVENT;
    /**
     * Built before the static block assigns the descriptors; this works because the constructor
     * reads none of them.
     */
    static final CommonDescriptors INSTANCE = new CommonDescriptors();
    private static final EncodedField DETECTOR_OPTIONS;
    private static final EncodedField IMAGE_INFO;

    static {
        // Tags must stay unique and unchanged, since encoded output identifies each field by its
        // tag.
        EncodedField.Builder builder = EncodedField.builder("inferenceCommonLogEvent");
        ProtoTagBuilder tagBuilder = new ProtoTagBuilder();
        tagBuilder.setTag(1);
        INFERENCE_COMMON_LOG_EVENT = builder.withProperty(tagBuilder.build()).build();
        builder = EncodedField.builder("imageInfo");
        tagBuilder = new ProtoTagBuilder();
        tagBuilder.setTag(2);
        IMAGE_INFO = builder.withProperty(tagBuilder.build()).build();
        builder = EncodedField.builder("detectorOptions");
        tagBuilder = new ProtoTagBuilder();
        tagBuilder.setTag(3);
        DETECTOR_OPTIONS = builder.withProperty(tagBuilder.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        DetectorLogEvent event = (DetectorLogEvent) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }

    private CommonDescriptors() {
    }
}
