package o;

/**
 * Encoder for error-code data. Its single field, "errorCode", is written under tag 1.
 */
final class ErrorCodeDescriptor implements ValueEncoder {
    /**
     * Shared stateless instance, because the constructor is private.
     */
    static final ErrorCodeDescriptor INSTANCE = new ErrorCodeDescriptor();
    private static final FieldInfo ERROR_CODE;

    static {
        FieldInfo.Builder builder = FieldInfo.builder("errorCode");
        TagBuilder tag = new TagBuilder();
        tag.tag(1);
        ERROR_CODE = builder.withProperty(tag.build()).build();
    }

    private ErrorCodeDescriptor() {
    }

    @Override
    public final void encode(Object value, Object context) {
        ErrorCodeData data = (ErrorCodeData) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
