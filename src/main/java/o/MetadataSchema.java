package o;

final class MetadataSchema implements SchemaEncoder
{
    static final MetadataSchema INSTANCE = new MetadataSchema();
    private static final FieldSpec name;
    private static final FieldSpec version;
    private static final FieldSpec source;
    private static final FieldSpec uri;
    private static final FieldSpec hash;
    private static final FieldSpec modelType;
    private static final FieldSpec size;
    private static final FieldSpec hasLabelMap;
    private static final FieldSpec isManifestModel;

    static {
        FieldSpec.Builder nameKey = FieldSpec.builder("name");
        ProtoTagBuilder nameTag = new ProtoTagBuilder();
        nameTag.tag(1);
        name = nameKey.withProperty(nameTag.build()).build();

        FieldSpec.Builder versionKey = FieldSpec.builder("version");
        ProtoTagBuilder versionTag = new ProtoTagBuilder();
        versionTag.tag(2);
        version = versionKey.withProperty(versionTag.build()).build();
        
        FieldSpec.Builder sourceKey = FieldSpec.builder("source");
        ProtoTagBuilder sourceTag = new ProtoTagBuilder();
        sourceTag.tag(3);
        source = sourceKey.withProperty(sourceTag.build()).build();
        FieldSpec.Builder uriKey = FieldSpec.builder("uri");
        ProtoTagBuilder uriTag = new ProtoTagBuilder();
        uriTag.tag(4);
        uri = uriKey.withProperty(uriTag.build()).build();
        FieldSpec.Builder hashKey = FieldSpec.builder("hash");
        ProtoTagBuilder hashTag = new ProtoTagBuilder();
        hashTag.tag(5);
        hash = hashKey.withProperty(hashTag.build()).build();
        FieldSpec.Builder modelTypeKey = FieldSpec.builder("modelType");
        ProtoTagBuilder modelTypeTag = new ProtoTagBuilder();
        modelTypeTag.tag(6);
        modelType = modelTypeKey.withProperty(modelTypeTag.build()).build();
        FieldSpec.Builder sizeKey = FieldSpec.builder("size");
        ProtoTagBuilder sizeTag = new ProtoTagBuilder();
        sizeTag.tag(7);
        size = sizeKey.withProperty(sizeTag.build()).build();
        FieldSpec.Builder hasLabelMapKey = FieldSpec.builder("hasLabelMap");
        ProtoTagBuilder hasLabelMapTag = new ProtoTagBuilder();
        hasLabelMapTag.tag(8);
        hasLabelMap = hasLabelMapKey.withProperty(hasLabelMapTag.build()).build();
        FieldSpec.Builder isManifestModelKey = FieldSpec.builder("isManifestModel");
        ProtoTagBuilder isManifestModelTag = new ProtoTagBuilder();
        isManifestModelTag.tag(9);
        isManifestModel = isManifestModelKey.withProperty(isManifestModelTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context)
    {
        ModelInfo info = (ModelInfo)value;
        EncoderContext encoderContext = (EncoderContext)context;

        throw null;
    }

    private MetadataSchema()
    {
    }
}
