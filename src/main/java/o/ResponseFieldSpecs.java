package o;

final class ResponseFieldSpecs implements ObjectWriter {
    /**
     * This is the only instance, because the constructor is private.
     */
    static final ResponseFieldSpecs INSTANCE = new ResponseFieldSpecs();
    private static final FieldSpec ERROR_CODE;
    private static final FieldSpec IMAGE_INFO;
    private static final FieldSpec IS_COLD_CALL;
    private static final FieldSpec PARAMS;

    private ResponseFieldSpecs() {
    }

    static {
        // The tag numbers are fixed per field: errorCode 1, imageInfo 2, isColdCall 3, params 4.
        // Keep them unique and unchanged, since the written form may be read by tag. The specs are
        // built once at class load.
        FieldSpec.Builder errorCodeBuilder = FieldSpec.builder("errorCode");
        TagBuilder errorCodeTag = new TagBuilder();
        errorCodeTag.setTag(1);
        ERROR_CODE = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        FieldSpec.Builder imageInfoBuilder = FieldSpec.builder("imageInfo");
        TagBuilder imageInfoTag = new TagBuilder();
        imageInfoTag.setTag(2);
        IMAGE_INFO = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
        FieldSpec.Builder isColdCallBuilder = FieldSpec.builder("isColdCall");
        TagBuilder isColdCallTag = new TagBuilder();
        isColdCallTag.setTag(3);
        IS_COLD_CALL = isColdCallBuilder.withProperty(isColdCallTag.build()).build();
        FieldSpec.Builder paramsBuilder = FieldSpec.builder("params");
        TagBuilder paramsTag = new TagBuilder();
        paramsTag.setTag(4);
        PARAMS = paramsBuilder.withProperty(paramsTag.build()).build();
    }

    @Override
    public final void write(Object obj, Object obj2) {
        ResponsePayload payload = (ResponsePayload) obj;
        WriterContext context = (WriterContext) obj2;
        throw null;
    }
}
