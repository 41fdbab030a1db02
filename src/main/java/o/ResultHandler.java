package o;

final class ResultHandler implements ValueEncoder {
    /**
     * Stateless shared instance; the constructor is private.
     */
    static final ResultHandler INSTANCE = new ResultHandler();

    private static final FieldSpec RESULT;

    private static final FieldSpec OK;

    static {
        // Field "result" gets tag 1 and "ok" gets tag 2. Changing either tag changes how the
        // fields are identified when encoded.
        FieldSpec.Builder resultBuilder = FieldSpec.builder("result");
        TagSpec resultTag = new TagSpec();
        resultTag.tag(1);
        RESULT = resultBuilder.withProperty(resultTag.build()).build();
        FieldSpec.Builder okBuilder = FieldSpec.builder("ok");
        TagSpec okTag = new TagSpec();
        okTag.tag(2);
        OK = okBuilder.withProperty(okTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object target) {
        ResultMessage message = (ResultMessage) value;
        EncodingContext context = (EncodingContext) target;
        throw null;
    }

    private ResultHandler() {}
}
