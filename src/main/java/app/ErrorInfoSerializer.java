package app;

final class ErrorInfoSerializer implements ValueEncoder {
    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    static final ErrorInfoSerializer INSTANCE = new ErrorInfoSerializer();
    private static final FieldInfo ERROR_CODE;
    private static final FieldInfo IS_COLD_CALL;
    private static final FieldInfo IMAGE_INFO;
    private static final FieldInfo OPTIONS;

    static {
        FieldInfo.Builder errorCodeBuilder = FieldInfo.builder("errorCode");
        FieldTagBuilder errorCodeTag = new FieldTagBuilder();
        errorCodeTag.tag(1);
        ERROR_CODE = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        FieldInfo.Builder coldCallBuilder = FieldInfo.builder("isColdCall");
        FieldTagBuilder coldCallTag = new FieldTagBuilder();
        coldCallTag.tag(2);
        IS_COLD_CALL = coldCallBuilder.withProperty(coldCallTag.build()).build();
        FieldInfo.Builder imageInfoBuilder = FieldInfo.builder("imageInfo");
        FieldTagBuilder imageInfoTag = new FieldTagBuilder();
        imageInfoTag.tag(3);
        IMAGE_INFO = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
        FieldInfo.Builder optionsBuilder = FieldInfo.builder("options");
        FieldTagBuilder optionsTag = new FieldTagBuilder();
        optionsTag.tag(4);
        OPTIONS = optionsBuilder.withProperty(optionsTag.build()).build();
    }

    private ErrorInfoSerializer() {
    }

    @Override // app.ValueEncoder
    public final void encode(Object value, Object output) {
        ErrorInfo errorInfo = (ErrorInfo) value;
        EncoderContext context = (EncoderContext) output;
        throw null;
    }
}
