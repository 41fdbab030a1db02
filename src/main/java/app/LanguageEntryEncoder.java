package app;

/**
 * Single shared encoder. Field descriptors are built once in the static block, with tag 1 for
 * confidence and tag 2 for languageCode.
 */
final class LanguageEntryEncoder implements ValueEncoder {
    private static final FieldInfo confidence;
    private static final FieldInfo languageCode;
    static final LanguageEntryEncoder INSTANCE = new LanguageEntryEncoder();

    static {
        FieldInfo.Builder builder = FieldInfo.builder("confidence");
        ProtoTagBuilder tagBuilder = new ProtoTagBuilder();
        tagBuilder.tag(1);
        confidence = builder.withProperty(tagBuilder.build()).build();
        builder = FieldInfo.builder("languageCode");
        tagBuilder = new ProtoTagBuilder();
        tagBuilder.tag(2);
        languageCode = builder.withProperty(tagBuilder.build()).build();
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private LanguageEntryEncoder() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        LanguageEntry entry = (LanguageEntry) value;
        EncoderContext context = (EncoderContext) encoderContext;
        throw null;
    }
}
