package app;

final class SourceErrorSerializer implements ValueEncoder {
    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    static final SourceErrorSerializer INSTANCE = new SourceErrorSerializer();
    private static final FieldInfo SOURCE;
    private static final FieldInfo ERROR_CODE;

    static {
        FieldInfo.Builder sourceBuilder = FieldInfo.builder("source");
        TagBuilder sourceTag = new TagBuilder();
        sourceTag.tag(1);
        SOURCE = sourceBuilder.withProperty(sourceTag.build()).build();
        FieldInfo.Builder errorCodeBuilder = FieldInfo.builder("errorCode");
        TagBuilder errorCodeTag = new TagBuilder();
        errorCodeTag.tag(2);
        ERROR_CODE = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    }

    private SourceErrorSerializer() {
    }

    @Override // app.ValueEncoder
    public final void encode(Object value, Object output) {
        SourceErrorInfo sourceError = (SourceErrorInfo) value;
        EncoderContext context = (EncoderContext) output;
        throw null;
    }
}
