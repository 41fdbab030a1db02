package app;

final class ErrorReportEncoder implements ValueEncoder {
    static final ErrorReportEncoder INSTANCE = new ErrorReportEncoder();
    /**
     * The fields are tagged 1 for errorCode, 2 for isColdCall and 3 for imageInfo. A changed tag
     * changes how that field is identified when encoded.
     */
    private static final FieldSpec IMAGE_INFO;
    private static final FieldSpec ERROR_CODE;
    private static final FieldSpec IS_COLD_CALL;

    private ErrorReportEncoder() {
    }

    static {
        FieldSpec.Builder errorCodeBuilder = FieldSpec.builder("errorCode");
        TagBuilder errorCodeTag = new TagBuilder();
        errorCodeTag.tag(1);
        ERROR_CODE = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        FieldSpec.Builder isColdCallBuilder = FieldSpec.builder("isColdCall");
        TagBuilder isColdCallTag = new TagBuilder();
        isColdCallTag.tag(2);
        IS_COLD_CALL = isColdCallBuilder.withProperty(isColdCallTag.build()).build();
        FieldSpec.Builder imageInfoBuilder = FieldSpec.builder("imageInfo");
        TagBuilder imageInfoTag = new TagBuilder();
        imageInfoTag.tag(3);
        IMAGE_INFO = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ErrorReport report = (ErrorReport) obj;
        FieldOutput output = (FieldOutput) obj2;
        throw null;
    }
}
