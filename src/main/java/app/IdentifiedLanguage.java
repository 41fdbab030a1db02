package app;

final class IdentifiedLanguage implements FieldWriter {
    static final IdentifiedLanguage INSTANCE = new IdentifiedLanguage();
    private static final FieldSpec LANGUAGE_SERVICE;

    private IdentifiedLanguage() {
    }

    static {
        // Describes the identifiedLanguage field, written under proto tag 1.
        FieldSpec.Builder builder = FieldSpec.builder("identifiedLanguage");
        ProtoTag protoTag = new ProtoTag();
        // The tag is the field number on the wire; changing it changes the encoded form.
        protoTag.tag(1);
        LANGUAGE_SERVICE = builder.withProperty(protoTag.build()).build();
    }

    @Override // app.FieldWriter
    public final void encode(Object obj, Object obj2) {
        Hint hint = (Hint) obj;
        Focus focus = (Focus) obj2;
        throw null;
    }
}
