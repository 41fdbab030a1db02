package o;

/**
 * Encoder descriptor for ScrollStartedEvent with three protobuf fields.
 */
final class ScrollStartedDescriptor implements ValueEncoder {
    private static final FieldSpec imageInfoDescriptor;
    private static final FieldSpec inferenceCommonLogEventDescriptor;
    static final ScrollStartedDescriptor INSTANCE = new ScrollStartedDescriptor();
    private static final FieldSpec optionsDescriptor;

    static {
        // Field numbers 1 to 3 fix the encoded layout. The names and numbers are identical to
        // those in ScrollStoppedDescriptor.
        FieldSpec.Builder builder = FieldSpec.builder("inferenceCommonLogEvent");
        ProtoTagBuilder tag = new ProtoTagBuilder();
        tag.tag(1);
        inferenceCommonLogEventDescriptor = builder.withProperty(tag.build()).build();
        builder = FieldSpec.builder("options");
        tag = new ProtoTagBuilder();
        tag.tag(2);
        optionsDescriptor = builder.withProperty(tag.build()).build();
        builder = FieldSpec.builder("imageInfo");
        tag = new ProtoTagBuilder();
        tag.tag(3);
        imageInfoDescriptor = builder.withProperty(tag.build()).build();
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private ScrollStartedDescriptor() {
    }

    // Not implemented; always throws.
    @Override
    public final void encode(Object obj, Object obj2) {
        ScrollStartedEvent event = (ScrollStartedEvent) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
