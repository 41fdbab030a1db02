package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ModelMetadataEncoder implements ObjectEncoder
{
    static final ModelMetadataEncoder INSTANCE = new ModelMetadataEncoder();
    private static final FieldDescriptor name;
    private static final FieldDescriptor version;
    private static final FieldDescriptor source;
    private static final FieldDescriptor uri;
    private static final FieldDescriptor hash;
    private static final FieldDescriptor modelType;
    private static final FieldDescriptor size;
    private static final FieldDescriptor hasLabelMap;
    private static final FieldDescriptor isManifestModel;

    static {
        FieldDescriptor.Builder nameKey = FieldDescriptor.builder("name");
        AtProtobuf nameTag = new AtProtobuf();
        nameTag.tag(1);
        name = nameKey.withProperty(nameTag.build()).build();

        FieldDescriptor.Builder versionKey = FieldDescriptor.builder("version");
        AtProtobuf versionTag = new AtProtobuf();
        versionTag.tag(2);
        version = versionKey.withProperty(versionTag.build()).build();
        
        FieldDescriptor.Builder sourceKey = FieldDescriptor.builder("source");
        AtProtobuf sourceTag = new AtProtobuf();
        sourceTag.tag(3);
        source = sourceKey.withProperty(sourceTag.build()).build();
        FieldDescriptor.Builder uriKey = FieldDescriptor.builder("uri");
        AtProtobuf uriTag = new AtProtobuf();
        uriTag.tag(4);
        uri = uriKey.withProperty(uriTag.build()).build();
        FieldDescriptor.Builder hashKey = FieldDescriptor.builder("hash");
        AtProtobuf hashTag = new AtProtobuf();
        hashTag.tag(5);
        hash = hashKey.withProperty(hashTag.build()).build();
        FieldDescriptor.Builder modelTypeKey = FieldDescriptor.builder("modelType");
        AtProtobuf modelTypeTag = new AtProtobuf();
        modelTypeTag.tag(6);
        modelType = modelTypeKey.withProperty(modelTypeTag.build()).build();
        FieldDescriptor.Builder sizeKey = FieldDescriptor.builder("size");
        AtProtobuf sizeTag = new AtProtobuf();
        sizeTag.tag(7);
        size = sizeKey.withProperty(sizeTag.build()).build();
        FieldDescriptor.Builder hasLabelMapKey = FieldDescriptor.builder("hasLabelMap");
        AtProtobuf hasLabelMapTag = new AtProtobuf();
        hasLabelMapTag.tag(8);
        hasLabelMap = hasLabelMapKey.withProperty(hasLabelMapTag.build()).build();
        FieldDescriptor.Builder isManifestModelKey = FieldDescriptor.builder("isManifestModel");
        AtProtobuf isManifestModelTag = new AtProtobuf();
        isManifestModelTag.tag(9);
        isManifestModel = isManifestModelKey.withProperty(isManifestModelTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context)
    {
        ModelInfo info = (ModelInfo)value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;

        throw null;
    }

    private ModelMetadataEncoder()
    {
    }
}
