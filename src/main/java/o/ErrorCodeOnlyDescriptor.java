package o;

/**
 * Encoder for data that carries only an error code. "errorCode" is written under tag 1.
 */
final class ErrorCodeOnlyDescriptor implements ValueEncoder {
    /**
     * Shared stateless instance, because the constructor is private.
     */
    static final ErrorCodeOnlyDescriptor INSTANCE = new ErrorCodeOnlyDescriptor();
    private static final FieldInfo ERROR_CODE;

    static {
        FieldInfo.Builder builder = FieldInfo.builder("errorCode");
        TagBuilder tag = new TagBuilder();
        tag.tag(1);
        ERROR_CODE = builder.withProperty(tag.build()).build();
    }

    private ErrorCodeOnlyDescriptor() {
    }

    @Override
    public final void encode(Object value, Object context) {
        ErrorCodeOnlyData data = (ErrorCodeOnlyData) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
