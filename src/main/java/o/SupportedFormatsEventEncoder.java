package o;

/**
 * Shared stateless encoder reached through INSTANCE. The private constructor keeps it single.
 */
final class SupportedFormatsEventEncoder implements EventEncoder {
    static final SupportedFormatsEventEncoder INSTANCE = new SupportedFormatsEventEncoder();
    private static final FieldInfo callingSource;
    private static final FieldInfo supportedFormats;
    private static final FieldInfo durationMs;
    private static final FieldInfo errorCode;

    static {
        // Tags 1 to 4 map callingSource, supportedFormats, durationMs and errorCode in that order.
        // Each must stay unique and unchanged, since encoded events identify fields by tag.
        FieldInfo.Builder callingSourceBuilder = FieldInfo.builder("callingSource");
        TagBuilder callingSourceTag = new TagBuilder();
        callingSourceTag.setTag(1);
        callingSource = callingSourceBuilder.withProperty(callingSourceTag.build()).build();
        FieldInfo.Builder formatsBuilder = FieldInfo.builder("supportedFormats");
        TagBuilder formatsTag = new TagBuilder();
        formatsTag.setTag(2);
        supportedFormats = formatsBuilder.withProperty(formatsTag.build()).build();
        FieldInfo.Builder durationBuilder = FieldInfo.builder("durationMs");
        TagBuilder durationTag = new TagBuilder();
        durationTag.setTag(3);
        durationMs = durationBuilder.withProperty(durationTag.build()).build();
        FieldInfo.Builder errorCodeBuilder = FieldInfo.builder("errorCode");
        TagBuilder errorCodeTag = new TagBuilder();
        errorCodeTag.setTag(4);
        errorCode = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        SupportedFormatsEvent event = (SupportedFormatsEvent) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    private SupportedFormatsEventEncoder() {}
}
