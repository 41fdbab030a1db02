package o;

/**
 * Singleton holding one field descriptor per encoded field of an inference log event.
 */
final class DescriptorRegistry implements Operation {
    private static final FieldDescriptor imageInfoDescriptor;
    private static final FieldDescriptor inferenceCommonLogEventDescriptor;
    static final DescriptorRegistry INSTANCE = new DescriptorRegistry();
    private static final FieldDescriptor optionsDescriptor;

    static {
        // Tags run 1 to 3 in the order inferenceCommonLogEvent, options, imageInfo. Each field
        // must keep a distinct tag.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        PropertyBuilder property = new PropertyBuilder();
        property.setTag(1);
        inferenceCommonLogEventDescriptor = builder.withProperty(property.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("options");
        PropertyBuilder property2 = new PropertyBuilder();
        property2.setTag(2);
        optionsDescriptor = builder2.withProperty(property2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("imageInfo");
        PropertyBuilder property3 = new PropertyBuilder();
        property3.setTag(3);
        imageInfoDescriptor = builder3.withProperty(property3.build()).build();
    }

    private DescriptorRegistry() {
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        InferenceLogEvent logEvent = (InferenceLogEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
