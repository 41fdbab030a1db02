package app;

/**
 * Stateless singleton encoder. It names four fields and gives each a protobuf-style tag.
 */
final class ColumnSpecs implements ValueEncoder {
    static final ColumnSpecs INSTANCE = new ColumnSpecs();
    private static final FieldSpec errorCodeColumn;
    private static final FieldSpec imageInfoColumn;
    private static final FieldSpec isColdCallColumn;
    private static final FieldSpec optionsColumn;

    static {
        FieldSpec.Builder errorCodeBuilder = FieldSpec.builder("errorCode");
        ProtoTag errorCodeTag = new ProtoTag();
        errorCodeTag.tag(1);
        errorCodeColumn = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        FieldSpec.Builder imageInfoBuilder = FieldSpec.builder("imageInfo");
        ProtoTag imageInfoTag = new ProtoTag();
        imageInfoTag.tag(2);
        imageInfoColumn = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
        FieldSpec.Builder isColdCallBuilder = FieldSpec.builder("isColdCall");
        ProtoTag isColdCallTag = new ProtoTag();
        isColdCallTag.tag(3);
        isColdCallColumn = isColdCallBuilder.withProperty(isColdCallTag.build()).build();
        FieldSpec.Builder optionsBuilder = FieldSpec.builder("options");
        ProtoTag optionsTag = new ProtoTag();
        optionsTag.tag(4);
        optionsColumn = optionsBuilder.withProperty(optionsTag.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ReportRecord record = (ReportRecord) obj;
        FieldWriter writer = (FieldWriter) obj2;
        throw null;
    }

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private ColumnSpecs() {}
}
