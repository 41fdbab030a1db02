package app;

/**
 * Stateless singleton encoder; the private constructor keeps INSTANCE the only instance.
 */
final class ItemClickHandler implements ValueEncoder {
    static final ItemClickHandler INSTANCE = new ItemClickHandler();

    private static final FieldKey identifiedLanguagesLookup;

    static {
        // Built once at class load: field "identifiedLanguages" carrying property tag 1.
        FieldKey.Builder builder = FieldKey.builder("identifiedLanguages");
        FieldTagBuilder parcel = new FieldTagBuilder();
        parcel.setTag(1);
        identifiedLanguagesLookup = builder.withProperty(parcel.build()).build();
    }

    private ItemClickHandler() { }

    @Override
    public final void encode(Object rcv, Object arg) {
        IdentifiedLanguagesMessage message = (IdentifiedLanguagesMessage) rcv;
        EncoderContext context = (EncoderContext) arg;
        throw null;
    }
}
