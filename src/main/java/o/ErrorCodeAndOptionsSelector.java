package o;

/**
 * Encoder for TextDetectionError with two field keys, each fixed to a proto tag.
 */
final class ErrorCodeAndOptionsSelector implements ValueEncoder {
    static final ErrorCodeAndOptionsSelector INSTANCE = new ErrorCodeAndOptionsSelector();
    private static final FieldKey errorCodeSelector;
    private static final FieldKey textDetectionSelector;

    @Override
    public final void encode(Object value, Object context) {
        TextDetectionError error = (TextDetectionError) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    private ErrorCodeAndOptionsSelector() {
    }

    static {
        // Tags 1 and 2 are the field numbers on the wire. Changing them changes the encoded layout
        // both ends must agree on.
        FieldKey.Builder errorCodeBuilder = FieldKey.builder("errorCode");
        ProtoTag errorCodeTag = new ProtoTag();
        errorCodeTag.tag(1);
        errorCodeSelector = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        FieldKey.Builder optionsBuilder = FieldKey.builder("textDetectionOptions");
        ProtoTag optionsTag = new ProtoTag();
        optionsTag.tag(2);
        textDetectionSelector = optionsBuilder.withProperty(optionsTag.build()).build();
    }
}
