package app;

// Field descriptors used when encoding a result record.
final class ResultKeys implements ValueEncoder {
    /**
     * The single shared instance; the constructor is private, so no others exist.
     */
    static final ResultKeys INSTANCE = new ResultKeys();
    private static final FieldSpec errorCodeKey;
    private static final FieldSpec imageInfoKey;
    private static final FieldSpec isColdCallKey;

    @Override // app.ValueEncoder
    public final void encode(Object value, Object output) {
        ResultRecord record = (ResultRecord) value;
        EncoderContext context = (EncoderContext) output;
        throw null;
    }

    private ResultKeys() {
    }

    static {
        // Each field is given its own proto tag: errorCode 1, imageInfo 2, isColdCall 3. Changing
        // a tag changes the encoded form.
        FieldSpec.Builder read = FieldSpec.builder("errorCode");
        ProtoTag protoTag = new ProtoTag();
        protoTag.tag(1);
        errorCodeKey = read.withProperty(protoTag.build()).build();
        FieldSpec.Builder read2 = FieldSpec.builder("imageInfo");
        ProtoTag protoTag2 = new ProtoTag();
        protoTag2.tag(2);
        imageInfoKey = read2.withProperty(protoTag2.build()).build();
        FieldSpec.Builder read3 = FieldSpec.builder("isColdCall");
        ProtoTag protoTag3 = new ProtoTag();
        protoTag3.tag(3);
        isColdCallKey = read3.withProperty(protoTag3.build()).build();
    }
}
