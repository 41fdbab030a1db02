package o;

final class ErrorSchema implements SchemaEncoder
{
    static final ErrorSchema INSTANCE = new ErrorSchema();
    private static final FieldSpec options;
    private static final FieldSpec errorCode;
    private static final FieldSpec durationMs;

    static {
        FieldSpec.Builder optionsKey = FieldSpec.builder("options");
        ProtoTagBuilder optionsTag = new ProtoTagBuilder();
        optionsTag.tag(1);
        options = optionsKey.withProperty(optionsTag.build()).build();
        FieldSpec.Builder errorCodeKey = FieldSpec.builder("errorCode");
        ProtoTagBuilder errorCodeTag = new ProtoTagBuilder();
        errorCodeTag.tag(2);
        errorCode = errorCodeKey.withProperty(errorCodeTag.build()).build();
        FieldSpec.Builder durationMsKey = FieldSpec.builder("durationMs");
        ProtoTagBuilder durationMsTag = new ProtoTagBuilder();
        durationMsTag.tag(3);
        durationMs = durationMsKey.withProperty(durationMsTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context)
    {
        ErrorInfo info = (ErrorInfo)value;
        EncoderContext encoderContext = (EncoderContext)context;

        throw null;
    }

    private ErrorSchema()
    {
    }

}
