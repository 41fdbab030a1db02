package app;

/**
 * Singleton encoder whose three field specs are built once, during class initialization.
 */
final class ViewIntFormat implements ValueEncoder {
    static final ViewIntFormat INSTANCE = new ViewIntFormat();
    private static final FieldSpec imageInfo;
    private static final FieldSpec inferenceLog;
    private static final FieldSpec options;

    static {
        // Tags 1, 2 and 3 go to inferenceCommonLogEvent, options and imageInfo, the same numbering
        // as IconIntFormat and TitleIntFormat.
        FieldSpec.Builder inferenceLogBuilder = FieldSpec.builder("inferenceCommonLogEvent");
        ProtoFieldTagBuilder inferenceLogTag = new ProtoFieldTagBuilder();
        inferenceLogTag.tag(1);
        inferenceLog = inferenceLogBuilder.withProperty(inferenceLogTag.build()).build();
        FieldSpec.Builder optionsBuilder = FieldSpec.builder("options");
        ProtoFieldTagBuilder optionsTag = new ProtoFieldTagBuilder();
        optionsTag.tag(2);
        options = optionsBuilder.withProperty(optionsTag.build()).build();
        FieldSpec.Builder imageInfoBuilder = FieldSpec.builder("imageInfo");
        ProtoFieldTagBuilder imageInfoTag = new ProtoFieldTagBuilder();
        imageInfoTag.tag(3);
        imageInfo = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        ViewIntRecord record = (ViewIntRecord) value;
        EncoderContext encoderContext = (EncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }

    private ViewIntFormat() {
    }
}
