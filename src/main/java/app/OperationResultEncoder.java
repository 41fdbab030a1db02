package app;

final class OperationResultEncoder implements FieldEncoder {
    /**
     * The private constructor leaves this as the only instance.
     */
    static final OperationResultEncoder INSTANCE = new OperationResultEncoder();
    private static final FieldInfo OPTIONS;
    private static final FieldInfo ERROR_CODE;
    private static final FieldInfo DURATION_MS;

    // Field descriptors carrying tags 1, 2 and 3.
    static {
        // Each descriptor pairs a field name with its proto tag. Tags identify fields in the
        // encoded form, so renumbering one changes the output.
        FieldInfo.Builder optionsBuilder = FieldInfo.builder("options");
        ProtoTagBuilder optionsTag = new ProtoTagBuilder();
        optionsTag.tag(1);
        OPTIONS = optionsBuilder.withProperty(optionsTag.build()).build();
        FieldInfo.Builder errorCodeBuilder = FieldInfo.builder("errorCode");
        ProtoTagBuilder errorCodeTag = new ProtoTagBuilder();
        errorCodeTag.tag(2);
        ERROR_CODE = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        FieldInfo.Builder durationMsBuilder = FieldInfo.builder("durationMs");
        ProtoTagBuilder durationMsTag = new ProtoTagBuilder();
        durationMsTag.tag(3);
        DURATION_MS = durationMsBuilder.withProperty(durationMsTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        // Throws ClassCastException unless value is an OperationResult and context an
        // EncoderContext.
        OperationResult result = (OperationResult) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    private OperationResultEncoder() {}
}
