package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ModelEventEncoder implements ObjectEncoder {
    static final ModelEventEncoder INSTANCE = new ModelEventEncoder();
    private static final FieldDescriptor MODEL_TYPE;
    private static final FieldDescriptor IS_SUCCESSFUL;
    private static final FieldDescriptor MODEL_NAME;

    static {
        FieldDescriptor.Builder modelTypeBuilder = FieldDescriptor.builder("modelType");
        AtProtobuf modelTypeTag = new AtProtobuf();
        modelTypeTag.tag(1);
        MODEL_TYPE = modelTypeBuilder.withProperty(modelTypeTag.build()).build();
        FieldDescriptor.Builder isSuccessfulBuilder = FieldDescriptor.builder("isSuccessful");
        AtProtobuf isSuccessfulTag = new AtProtobuf();
        isSuccessfulTag.tag(2);
        IS_SUCCESSFUL = isSuccessfulBuilder.withProperty(isSuccessfulTag.build()).build();
        FieldDescriptor.Builder modelNameBuilder = FieldDescriptor.builder("modelName");
        AtProtobuf modelNameTag = new AtProtobuf();
        modelNameTag.tag(3);
        MODEL_NAME = modelNameBuilder.withProperty(modelNameTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object target) {
        ModelEvent event = (ModelEvent) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }

    /**
     * Private constructor, so INSTANCE is the only instance.
     */
    private ModelEventEncoder() {}
}
