package o;

final class LogSelectors implements ValueEncoder {
    static final LogSelectors INSTANCE;
    private static final FieldDescriptor INFERENCE_LOG;
    private static final FieldDescriptor LANGUAGE;

    public final void encode(Object obj, Object obj2) {
        LanguageLogEvent event = (LanguageLogEvent) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }

    private LogSelectors() {
    }

    static {
        LogSelectors logSelectors = new LogSelectors();
        INSTANCE = logSelectors;
        FieldDescriptor.Builder builder = FieldDescriptor.builder("language");
        TagBuilder tag = new TagBuilder();
        // Tags 1 and 2 number "language" and "inferenceCommonLogEvent" in the encoded output;
        // changing them changes the encoded form.
        tag.tag(1);
        LANGUAGE = builder.withProperty(tag.build()).build();
        builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        tag = new TagBuilder();
        tag.tag(2);
        INFERENCE_LOG = builder.withProperty(tag.build()).build();
    }
}
