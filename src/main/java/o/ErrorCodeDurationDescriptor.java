package o;

/**
 * Encoder for error code plus duration. "errorCode" is tag 1 and "durationMs" is tag 2.
 */
final class ErrorCodeDurationDescriptor implements ValueEncoder {
    static final ErrorCodeDurationDescriptor INSTANCE = new ErrorCodeDurationDescriptor();
    private static final FieldInfo ERROR_CODE;
    private static final FieldInfo DURATION_MS;

    static {
        FieldInfo.Builder errorCodeBuilder = FieldInfo.builder("errorCode");
        TagBuilder errorCodeTag = new TagBuilder();
        errorCodeTag.tag(1);
        ERROR_CODE = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        // The name durationMs marks this value as milliseconds.
        FieldInfo.Builder durationBuilder = FieldInfo.builder("durationMs");
        TagBuilder durationTag = new TagBuilder();
        durationTag.tag(2);
        DURATION_MS = durationBuilder.withProperty(durationTag.build()).build();
    }

    private ErrorCodeDurationDescriptor() {
    }

    @Override
    public final void encode(Object value, Object context) {
        ErrorCodeDurationData data = (ErrorCodeDurationData) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
