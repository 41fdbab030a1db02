package o;

final class ApiSelector implements ValueEncoder {
    static final ApiSelector INSTANCE;
    private static final FieldDescriptor API;

    public final void encode(Object obj, Object obj2) {
        ApiLogEvent event = (ApiLogEvent) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }

    private ApiSelector() {
    }

    static {
        ApiSelector apiSelector = new ApiSelector();
        INSTANCE = apiSelector;
        FieldDescriptor.Builder builder = FieldDescriptor.builder("api");
        FieldTagBuilder tag = new FieldTagBuilder();
        // Tag 1 numbers the "api" field in the encoded output; it must stay fixed for encoded data
        // to match.
        tag.tag(1);
        API = builder.withProperty(tag.build()).build();
    }
}
