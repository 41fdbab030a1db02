package app;

final class ErrorEncoder implements FieldEncoder {
    /**
     * The class holds no state, and the private constructor keeps INSTANCE the only instance.
     */
    static final ErrorEncoder INSTANCE = new ErrorEncoder();
    private static final FieldSpec OPTIONS;
    private static final FieldSpec ERROR_CODE;

    static {
        // options uses tag 1 and errorCode uses tag 2. Each tag must stay distinct within this
        // encoder.
        FieldSpec.Builder optionsBuilder = FieldSpec.builder("options");
        ProtoTag optionsTag = new ProtoTag();
        optionsTag.setTag(1);
        OPTIONS = optionsBuilder.withProperty(optionsTag.build()).build();
        FieldSpec.Builder errorCodeBuilder = FieldSpec.builder("errorCode");
        ProtoTag errorCodeTag = new ProtoTag();
        errorCodeTag.setTag(2);
        ERROR_CODE = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    }

    @Override // app.FieldEncoder
    public final void encode(Object value, Object context) {
        ErrorReport report = (ErrorReport) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    private ErrorEncoder() {
    }
}
