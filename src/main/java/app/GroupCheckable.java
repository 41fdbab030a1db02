package app;

final class GroupCheckable implements FieldEncoder {
    private static final FieldInfo maxResults;
    private static final FieldInfo modelType;
    /**
     * Stateless singleton; the private constructor keeps it the only instance.
     */
    static final GroupCheckable INSTANCE = new GroupCheckable();

    private GroupCheckable() {
    }

    static {
        // Field descriptors with tags 1 and 2; the tag numbers name the fields in encoded output
        // and should stay as they are.
        FieldInfo.Builder builder = FieldInfo.builder("maxResults");
        ProtoTag protoTag = new ProtoTag();
        protoTag.setTag(1);
        maxResults = builder.withProperty(protoTag.create()).build();
        FieldInfo.Builder builder2 = FieldInfo.builder("modelType");
        ProtoTag protoTag2 = new ProtoTag();
        protoTag2.setTag(2);
        modelType = builder2.withProperty(protoTag2.create()).build();
    }

    @Override // app.FieldEncoder
    public final void encode(Object obj, Object obj2) {
        DetectorOptions options = (DetectorOptions) obj;
        EncodingContext context = (EncodingContext) obj2;
        throw null;
    }
}
