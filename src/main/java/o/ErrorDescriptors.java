package o;

/**
 * Singleton encoder for ErrorRecord. Tag 1 is errorCode and tag 2 is durationMs, and changing
 * either breaks data already encoded.
 */
final class ErrorDescriptors implements ValueEncoder {
    static final ErrorDescriptors INSTANCE;
    private static final FieldKey errorCodeKey;
    private static final FieldKey durationMsKey;
    
    @Override
    public final void encode(final Object o, final Object o2) {
        final ErrorRecord errorRecord = (ErrorRecord)o;
        final EncoderContext encoderContext = (EncoderContext)o2;
        throw null;
    }
    
    static {
        // The constructor uses no keys, so creating INSTANCE before they are assigned is harmless.
        INSTANCE = new ErrorDescriptors();
        final FieldKey.Builder errorCodeBuilder = FieldKey.builder("errorCode");
        final TagBuilder errorCodeTag = new TagBuilder();
        errorCodeTag.tag(1);
        errorCodeKey = errorCodeBuilder.property(errorCodeTag.build()).build();
        final FieldKey.Builder durationMsBuilder = FieldKey.builder("durationMs");
        final TagBuilder durationMsTag = new TagBuilder();
        durationMsTag.tag(2);
        durationMsKey = durationMsBuilder.property(durationMsTag.build()).build();
    }

    private ErrorDescriptors() {
    }
}
