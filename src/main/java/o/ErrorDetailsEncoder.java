package o;

final class ErrorDetailsEncoder implements ObjectEncoder {
    /**
     * Single shared instance. The constructor is private.
     */
    static final ErrorDetailsEncoder INSTANCE = new ErrorDetailsEncoder();
    private static final FieldDescriptor OPTIONS_DESCRIPTOR;
    private static final FieldDescriptor ERROR_CODE_DESCRIPTOR;

    static {
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        ProtobufTag optionsTag = new ProtobufTag();
        optionsTag.tag(1);
        OPTIONS_DESCRIPTOR = optionsBuilder.withProperty(optionsTag.build()).build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        ProtobufTag errorCodeTag = new ProtobufTag();
        errorCodeTag.tag(2);
        ERROR_CODE_DESCRIPTOR = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    }

    @Override
    public final void encode(Object source, Object target) {
        ErrorDetails details = (ErrorDetails) source;
        EncoderContext context = (EncoderContext) target;
        throw null;
    }

    private ErrorDetailsEncoder() {
    }
}
