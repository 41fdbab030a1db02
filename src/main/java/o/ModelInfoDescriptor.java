/*
 * Describes a model-information record of nine fields for the Firebase encoders library. Each
 * field gets a FieldDescriptor that pairs its wire name with a protobuf field number. The static
 * initializer builds all nine descriptors when the class loads, so they exist before anything uses
 * the shared instance.
 */
package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ModelInfoDescriptor implements ObjectEncoder {
    /**
     * The only instance, because the private constructor allows no other.
     */
    static final ModelInfoDescriptor INSTANCE = new ModelInfoDescriptor();
    private static final FieldDescriptor NAME;
    private static final FieldDescriptor VERSION;
    private static final FieldDescriptor SOURCE;
    private static final FieldDescriptor URI;
    private static final FieldDescriptor HASH;
    private static final FieldDescriptor MODEL_TYPE;
    private static final FieldDescriptor SIZE;
    private static final FieldDescriptor HAS_LABEL_MAP;
    private static final FieldDescriptor IS_MANIFEST_MODEL;

    static {
        // Every field follows the same three steps: start a builder with the field name, set the
        // tag on a fresh AtProtobuf, then attach the built tag as a property and build the
        // descriptor.
        FieldDescriptor.Builder nameBuilder = FieldDescriptor.builder("name");
        AtProtobuf nameTag = new AtProtobuf();
        nameTag.tag(1);
        NAME = nameBuilder.withProperty(nameTag.build()).build();
        // Tag numbers increase by one per field in declaration order, from 1 for name to 9 for
        // isManifestModel. A new field needs an unused number, such as 10, because protobuf
        // identifies fields by number, and reusing a number would make two fields collide.
        FieldDescriptor.Builder versionBuilder = FieldDescriptor.builder("version");
        AtProtobuf versionTag = new AtProtobuf();
        versionTag.tag(2);
        VERSION = versionBuilder.withProperty(versionTag.build()).build();
        FieldDescriptor.Builder sourceBuilder = FieldDescriptor.builder("source");
        AtProtobuf sourceTag = new AtProtobuf();
        sourceTag.tag(3);
        SOURCE = sourceBuilder.withProperty(sourceTag.build()).build();
        FieldDescriptor.Builder uriBuilder = FieldDescriptor.builder("uri");
        AtProtobuf uriTag = new AtProtobuf();
        uriTag.tag(4);
        URI = uriBuilder.withProperty(uriTag.build()).build();
        FieldDescriptor.Builder hashBuilder = FieldDescriptor.builder("hash");
        AtProtobuf hashTag = new AtProtobuf();
        hashTag.tag(5);
        HASH = hashBuilder.withProperty(hashTag.build()).build();
        FieldDescriptor.Builder modelTypeBuilder = FieldDescriptor.builder("modelType");
        AtProtobuf modelTypeTag = new AtProtobuf();
        modelTypeTag.tag(6);
        MODEL_TYPE = modelTypeBuilder.withProperty(modelTypeTag.build()).build();
        FieldDescriptor.Builder sizeBuilder = FieldDescriptor.builder("size");
        AtProtobuf sizeTag = new AtProtobuf();
        sizeTag.tag(7);
        SIZE = sizeBuilder.withProperty(sizeTag.build()).build();
        // Both boolean-named fields, hasLabelMap and isManifestModel, take the last two tags, 8
        // and 9.
        FieldDescriptor.Builder hasLabelMapBuilder = FieldDescriptor.builder("hasLabelMap");
        AtProtobuf hasLabelMapTag = new AtProtobuf();
        hasLabelMapTag.tag(8);
        HAS_LABEL_MAP = hasLabelMapBuilder.withProperty(hasLabelMapTag.build()).build();
        FieldDescriptor.Builder isManifestModelBuilder = FieldDescriptor.builder("isManifestModel");
        AtProtobuf isManifestModelTag = new AtProtobuf();
        isManifestModelTag.tag(9);
        IS_MANIFEST_MODEL = isManifestModelBuilder.withProperty(isManifestModelTag.build()).build();
    }

    private ModelInfoDescriptor() {
    }

    @Override
    public final void encode(Object value, Object context) {
        // Any value that is not a ModelInfoData fails this cast with a ClassCastException.
        ModelInfoData data = (ModelInfoData) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
