/*
 * Encoder for ModelInfo values written for the Firebase encoders API, available as the single
 * INSTANCE. Its static block builds three field descriptors, modelType, isDownloaded and
 * modelName, each carrying an AtProtobuf property that assigns its protobuf field tag.
 */
package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ModelInfoEncoder implements ObjectEncoder
{
    static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();
    private static final FieldDescriptor MODEL_TYPE;
    private static final FieldDescriptor IS_DOWNLOADED;
    private static final FieldDescriptor MODEL_NAME;
    
    static {
        // Tags 1, 2 and 3 are the field numbers in the protobuf wire format, so they must stay
        // distinct and unchanged for anything reading data encoded with them.
        final FieldDescriptor.Builder modelTypeBuilder = FieldDescriptor.builder("modelType");
        final AtProtobuf modelTypeTag = new AtProtobuf();
        modelTypeTag.tag(1);
        MODEL_TYPE = modelTypeBuilder.withProperty(modelTypeTag.build()).build();
        final FieldDescriptor.Builder downloadedBuilder = FieldDescriptor.builder("isDownloaded");
        final AtProtobuf downloadedTag = new AtProtobuf();
        downloadedTag.tag(2);
        IS_DOWNLOADED = downloadedBuilder.withProperty(downloadedTag.build()).build();
        final FieldDescriptor.Builder modelNameBuilder = FieldDescriptor.builder("modelName");
        final AtProtobuf modelNameTag = new AtProtobuf();
        modelNameTag.tag(3);
        MODEL_NAME = modelNameBuilder.withProperty(modelNameTag.build()).build();
    }
    
    private ModelInfoEncoder() {
    }
    
    @Override
    public final void encode(final Object value, final Object context) {
        final ModelInfo info = (ModelInfo)value;
        final ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
        throw null;
    }
}
