package o;

/**
 * Uses the same field names and tags as ErrorCodeDurationDescriptor, but casts its input to
 * ErrorCodeDurationAltData.
 */
final class ErrorCodeDurationAltDescriptor implements ValueEncoder {
    static final ErrorCodeDurationAltDescriptor INSTANCE = new ErrorCodeDurationAltDescriptor();
    private static final FieldInfo ERROR_CODE;
    private static final FieldInfo DURATION_MS;

    static {
        FieldInfo.Builder errorCodeBuilder = FieldInfo.builder("errorCode");
        TagBuilder errorCodeTag = new TagBuilder();
        errorCodeTag.tag(1);
        ERROR_CODE = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        // Tag 2 holds durationMs, which by its name is in milliseconds.
        FieldInfo.Builder durationBuilder = FieldInfo.builder("durationMs");
        TagBuilder durationTag = new TagBuilder();
        durationTag.tag(2);
        DURATION_MS = durationBuilder.withProperty(durationTag.build()).build();
    }

    private ErrorCodeDurationAltDescriptor() {
    }

    @Override
    public final void encode(Object value, Object context) {
        ErrorCodeDurationAltData data = (ErrorCodeDurationAltData) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
