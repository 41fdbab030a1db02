package o;

/**
 * Encoder for use-case data. Its single field, "useCases", is written under tag 1.
 */
final class UseCasesDescriptor implements ValueEncoder {
    /**
     * Shared stateless instance, because the constructor is private.
     */
    static final UseCasesDescriptor INSTANCE = new UseCasesDescriptor();
    private static final FieldInfo USE_CASES;

    static {
        FieldInfo.Builder builder = FieldInfo.builder("useCases");
        TagBuilder tag = new TagBuilder();
        tag.tag(1);
        USE_CASES = builder.withProperty(tag.build()).build();
    }

    private UseCasesDescriptor() {
    }

    @Override
    public final void encode(Object value, Object context) {
        UseCasesData data = (UseCasesData) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
