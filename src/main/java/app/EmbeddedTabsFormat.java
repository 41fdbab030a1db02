package app;

/**
 * Singleton encoder: the constructor is private, so INSTANCE is the only instance.
 */
final class EmbeddedTabsFormat implements ValueEncoder {
    static final EmbeddedTabsFormat INSTANCE = new EmbeddedTabsFormat();
    private static final FieldSpec format;

    static {
        // Built once at class load. The property gives "format" field tag 1.
        FieldSpec.Builder formatBuilder = FieldSpec.builder("format");
        FieldTagBuilder formatTag = new FieldTagBuilder();
        formatTag.tag(1);
        format = formatBuilder.withProperty(formatTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        EmbeddedTabsRecord record = (EmbeddedTabsRecord) value;
        EncoderContext encoderContext = (EncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }

    private EmbeddedTabsFormat() {
    }
}
