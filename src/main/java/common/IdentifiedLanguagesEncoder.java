package common;

final class IdentifiedLanguagesEncoder implements ValueEncoder {
    static final IdentifiedLanguagesEncoder INSTANCE = new IdentifiedLanguagesEncoder();
    private static final EncodedField IDENTIFIED_LANGUAGES_FIELD;

    private IdentifiedLanguagesEncoder() {
    }

    @Override // common.ValueEncoder
    public final void encode(Object obj, Object obj2) {
        IdentifiedLanguagesInfo info = (IdentifiedLanguagesInfo) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }

    static {
        // Builds the field descriptor once at class load. Tag 1 identifies identifiedLanguages in
        // the encoded output.
        EncodedField.Builder builder = EncodedField.builder("identifiedLanguages");
        FieldTag tag = new FieldTag();
        tag.tag(1);
        IDENTIFIED_LANGUAGES_FIELD = builder.withProperty(tag.build()).build();
    }
}
