package o;

/**
 * Encoder for model info. It has nine fields, tagged 1 through 9 in the order they are declared
 * here.
 */
final class ModelInfoDescriptor implements ValueEncoder {
    static final ModelInfoDescriptor INSTANCE = new ModelInfoDescriptor();
    private static final FieldInfo NAME;
    private static final FieldInfo VERSION;
    private static final FieldInfo SOURCE;
    private static final FieldInfo URI;
    private static final FieldInfo HASH;
    private static final FieldInfo MODEL_TYPE;
    private static final FieldInfo SIZE;
    private static final FieldInfo HAS_LABEL_MAP;
    private static final FieldInfo IS_MANIFEST_MODEL;

    static {
        // Each tag identifies its field in the encoded output. Renumbering or reusing a tag
        // changes how existing data reads back. A new field would take tag 10.
        FieldInfo.Builder nameBuilder = FieldInfo.builder("name");
        TagBuilder nameTag = new TagBuilder();
        nameTag.tag(1);
        // The name/tag pairs are fixed: name 1, version 2, source 3, uri 4, hash 5, modelType 6,
        // size 7, hasLabelMap 8, isManifestModel 9.
        NAME = nameBuilder.withProperty(nameTag.build()).build();
        FieldInfo.Builder versionBuilder = FieldInfo.builder("version");
        TagBuilder versionTag = new TagBuilder();
        versionTag.tag(2);
        VERSION = versionBuilder.withProperty(versionTag.build()).build();
        FieldInfo.Builder sourceBuilder = FieldInfo.builder("source");
        TagBuilder sourceTag = new TagBuilder();
        sourceTag.tag(3);
        SOURCE = sourceBuilder.withProperty(sourceTag.build()).build();
        FieldInfo.Builder uriBuilder = FieldInfo.builder("uri");
        TagBuilder uriTag = new TagBuilder();
        uriTag.tag(4);
        URI = uriBuilder.withProperty(uriTag.build()).build();
        FieldInfo.Builder hashBuilder = FieldInfo.builder("hash");
        TagBuilder hashTag = new TagBuilder();
        hashTag.tag(5);
        HASH = hashBuilder.withProperty(hashTag.build()).build();
        FieldInfo.Builder modelTypeBuilder = FieldInfo.builder("modelType");
        TagBuilder modelTypeTag = new TagBuilder();
        modelTypeTag.tag(6);
        MODEL_TYPE = modelTypeBuilder.withProperty(modelTypeTag.build()).build();
        FieldInfo.Builder sizeBuilder = FieldInfo.builder("size");
        TagBuilder sizeTag = new TagBuilder();
        sizeTag.tag(7);
        SIZE = sizeBuilder.withProperty(sizeTag.build()).build();
        FieldInfo.Builder hasLabelMapBuilder = FieldInfo.builder("hasLabelMap");
        TagBuilder hasLabelMapTag = new TagBuilder();
        hasLabelMapTag.tag(8);
        HAS_LABEL_MAP = hasLabelMapBuilder.withProperty(hasLabelMapTag.build()).build();
        FieldInfo.Builder isManifestModelBuilder = FieldInfo.builder("isManifestModel");
        TagBuilder isManifestModelTag = new TagBuilder();
        isManifestModelTag.tag(9);
        IS_MANIFEST_MODEL = isManifestModelBuilder.withProperty(isManifestModelTag.build()).build();
    }

    /**
     * Private constructor, so INSTANCE is the only instance.
     */
    private ModelInfoDescriptor() {
    }

    @Override
    public final void encode(Object value, Object context) {
        ModelInfoData data = (ModelInfoData) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
