package app;

/**
 * Singleton encoder with one field spec, built once at class load.
 */
final class TitleFormat implements ValueEncoder {
    static final TitleFormat INSTANCE = new TitleFormat();
    private static final FieldSpec optionsType;

    static {
        // The single field, optionsType, takes tag 1.
        FieldSpec.Builder optionsTypeBuilder = FieldSpec.builder("optionsType");
        ProtoFieldTagBuilder optionsTypeTag = new ProtoFieldTagBuilder();
        optionsTypeTag.tag(1);
        optionsType = optionsTypeBuilder.withProperty(optionsTypeTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        TitleRecord record = (TitleRecord) value;
        EncoderContext encoderContext = (EncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }

    private TitleFormat() {
    }
}
