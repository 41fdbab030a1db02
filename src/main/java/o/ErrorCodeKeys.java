package o;

/**
 * Shared encoder for error records; the private constructor keeps INSTANCE the only instance.
 */
final class ErrorCodeKeys implements FieldEncoder {
    static final ErrorCodeKeys INSTANCE = new ErrorCodeKeys();
    private static final FieldSpec ERROR_CODE;
    private static final FieldSpec IMAGE_INFO;
    private static final FieldSpec IS_COLD_CALL;

    static {
        // Each field gets its own tag: errorCode 1, imageInfo 2, isColdCall 3. A new field needs a
        // tag not already used here.
        FieldSpec.Builder errorCodeBuilder = FieldSpec.builder("errorCode");
        ProtoTagBuilder errorCodeTag = new ProtoTagBuilder();
        errorCodeTag.setTag(1);
        ERROR_CODE = errorCodeBuilder.with(errorCodeTag.build()).build();
        FieldSpec.Builder imageInfoBuilder = FieldSpec.builder("imageInfo");
        ProtoTagBuilder imageInfoTag = new ProtoTagBuilder();
        imageInfoTag.setTag(2);
        IMAGE_INFO = imageInfoBuilder.with(imageInfoTag.build()).build();
        FieldSpec.Builder isColdCallBuilder = FieldSpec.builder("isColdCall");
        ProtoTagBuilder isColdCallTag = new ProtoTagBuilder();
        isColdCallTag.setTag(3);
        IS_COLD_CALL = isColdCallBuilder.with(isColdCallTag.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ErrorRecord record = (ErrorRecord) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }

    private ErrorCodeKeys() {
    }
}
