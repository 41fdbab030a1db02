package o;

/**
 * Encoder for API data. Its single field, "api", is written under tag 1.
 */
final class ApiDescriptor implements ValueEncoder {
    /**
     * This shared instance is named API, unlike the INSTANCE used by the other descriptors.
     */
    static final ApiDescriptor API = new ApiDescriptor();
    private static final FieldInfo API_LEVEL;

    static {
        FieldInfo.Builder builder = FieldInfo.builder("api");
        TagBuilder tag = new TagBuilder();
        tag.tag(1);
        API_LEVEL = builder.withProperty(tag.build()).build();
    }

    private ApiDescriptor() {
    }

    @Override
    public final void encode(Object value, Object context) {
        ApiData data = (ApiData) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
