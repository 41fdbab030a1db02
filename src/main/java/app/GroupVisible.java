package app;

final class GroupVisible implements FieldEncoder {
    private static final FieldInfo imageInfo;
    private static final FieldInfo inferenceCommonLogEvent;
    private static final FieldInfo options;
    /**
     * Stateless singleton; the private constructor keeps it the only instance.
     */
    static final GroupVisible INSTANCE = new GroupVisible();

    private GroupVisible() {
    }

    static {
        // Field descriptors with tags 1, 2 and 3; the tag numbers name the fields in encoded
        // output and should stay as they are.
        FieldInfo.Builder builder = FieldInfo.builder("inferenceCommonLogEvent");
        ProtoTag protoTag = new ProtoTag();
        protoTag.setTag(1);
        inferenceCommonLogEvent = builder.withProperty(protoTag.create()).build();
        FieldInfo.Builder builder2 = FieldInfo.builder("options");
        ProtoTag protoTag2 = new ProtoTag();
        protoTag2.setTag(2);
        options = builder2.withProperty(protoTag2.create()).build();
        FieldInfo.Builder builder3 = FieldInfo.builder("imageInfo");
        ProtoTag protoTag3 = new ProtoTag();
        protoTag3.setTag(3);
        imageInfo = builder3.withProperty(protoTag3.create()).build();
    }

    @Override // app.FieldEncoder
    public final void encode(Object obj, Object obj2) {
        InferenceLogRecord record = (InferenceLogRecord) obj;
        EncodingContext context = (EncodingContext) obj2;
        throw null;
    }
}
