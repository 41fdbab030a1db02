package o;

/**
 * Stateless singleton with field descriptors for ErrorDetails.
 */
final class ErrorCodeSelector implements PairEncoder {
    static final ErrorCodeSelector INSTANCE = new ErrorCodeSelector();
    private static final EncodedField errorCodeField;
    private static final EncodedField optionsField;

    @Override // o.PairEncoder
    public final void encode(Object obj, Object obj2) {
        ErrorDetails errorDetails = (ErrorDetails) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        throw null;
    }

    private ErrorCodeSelector() {
    }

    static {
        EncodedField.Builder errorCodeBuilder;
        FieldTagBuilder errorCodeTag;
        EncodedField.Builder optionsBuilder;
        FieldTagBuilder optionsTag;
        errorCodeBuilder = EncodedField.named("errorCode");
        errorCodeTag = new FieldTagBuilder();
        errorCodeTag.setTag(1);
        errorCodeField = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        optionsBuilder = EncodedField.named("options");
        optionsTag = new FieldTagBuilder();
        optionsTag.setTag(2);
        optionsField = optionsBuilder.withProperty(optionsTag.build()).build();
    }
}
