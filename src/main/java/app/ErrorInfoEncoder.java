package app;

/**
 * Single shared encoder for ErrorInfo values; the private constructor keeps INSTANCE the only
 * instance.
 */
final class ErrorInfoEncoder implements ValueEncoder {
    static final ErrorInfoEncoder INSTANCE = new ErrorInfoEncoder();
    private static final FieldSpec ERROR_CODE_FIELD;

    private ErrorInfoEncoder() {
    }

    static {
        // The errorCode field is described with tag 1.
        FieldSpec.Builder builder = FieldSpec.builder("errorCode");
        TagSpec tagSpec = new TagSpec();
        tagSpec.tag(1);
        ERROR_CODE_FIELD = builder.withProperty(tagSpec.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        ErrorInfo errorInfo = (ErrorInfo) value;
        EncoderContext encoderContext = (EncoderContext) context;
        // always ends in a NullPointerException
        throw null;
    }
}
