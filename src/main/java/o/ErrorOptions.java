package o;

final class ErrorOptions implements ValueEncoder {
    static final ErrorOptions INSTANCE = new ErrorOptions();
    private static final FieldSpec optionsDescriptor;
    private static final FieldSpec errorCodeDescriptor;

    @Override
    public final void encode(Object obj, Object obj2) {
        // The casts run before the throw, so wrong argument types raise ClassCastException
        // instead.
        ErrorOptionsValue value = (ErrorOptionsValue) obj;
        EncoderContext context = (EncoderContext) obj2;
        // Encoding is not supported here; always fails.
        throw null;
    }

    private ErrorOptions() {
    }

    static {
        // The options field has protobuf tag 1 and errorCode has tag 2.
        FieldSpec.Builder builder = FieldSpec.builder("options");
        ProtobufTag tag = new ProtobufTag();
        tag.setTag(1);
        optionsDescriptor = builder.withProperty(tag.build()).build();
        FieldSpec.Builder builder2 = FieldSpec.builder("errorCode");
        ProtobufTag tag2 = new ProtobufTag();
        tag2.setTag(2);
        errorCodeDescriptor = builder2.withProperty(tag2.build()).build();
    }
}
