package o;

final class ErrorCodeHolder implements ValueEncoder {
    static final ErrorCodeHolder INSTANCE = new ErrorCodeHolder();
    private static final FieldDescriptor errorCodeSelector;

    @Override
    public final void encode(Object obj, Object obj2) {
        ErrorInfo errorInfo = (ErrorInfo) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }

    private ErrorCodeHolder() {
    }

    static {
        // Descriptor for the errorCode field, tagged with code 1 and the default number encoding.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        ConfigBuilder configBuilder = new ConfigBuilder();
        configBuilder.setCode(1);
        errorCodeSelector = builder.withProperty(configBuilder.build()).build();
    }
}
