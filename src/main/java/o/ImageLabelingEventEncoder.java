package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

/**
 * A single instance holds five named descriptors numbered 1 to 5 in the order they are built.
 */
final class ImageLabelingEventEncoder
    implements ObjectEncoder
{
    static final ImageLabelingEventEncoder INSTANCE;

    private ImageLabelingEventEncoder() {}

    static {
        ImageLabelingEventEncoder fieldDescriptors = new ImageLabelingEventEncoder();
        INSTANCE = fieldDescriptors;
        // Each builder pairs a name with a number, set through a fresh ValueFactory.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf factory = new AtProtobuf();
        factory.tag(1);
        Protobuf value = factory.build();
        INFERENCE_COMMON_LOG_EVENT = builder.withProperty(value).build();
        builder = FieldDescriptor.builder("options");
        factory = new AtProtobuf();
        factory.tag(2);
        value = factory.build();
        OPTIONS = builder.withProperty(value).build();
        builder = FieldDescriptor.builder("imageInfo");
        factory = new AtProtobuf();
        factory.tag(3);
        value = factory.build();
        IMAGE_INFO = builder.withProperty(value).build();
        builder = FieldDescriptor.builder("labelCount");
        factory = new AtProtobuf();
        factory.tag(4);
        value = factory.build();
        LABEL_COUNT = builder.withProperty(value).build();
        builder = FieldDescriptor.builder("highestConfidence");
        factory = new AtProtobuf();
        factory.tag(5);
        value = factory.build();
        HIGHEST_CONFIDENCE = builder.withProperty(value).build();
    }

    /**
     * These finals are assigned in the static block above. Adding initializers here would assign
     * them twice.
     */
    private static final FieldDescriptor INFERENCE_COMMON_LOG_EVENT;
    private static final FieldDescriptor OPTIONS;
    private static final FieldDescriptor IMAGE_INFO;
    private static final FieldDescriptor LABEL_COUNT;
    private static final FieldDescriptor HIGHEST_CONFIDENCE;

    @Override
    public final void encode(Object source, Object target)
    {
        ImageLabelingLogEvent transformation = (ImageLabelingLogEvent) source;
        ObjectEncoderContext focusState = (ObjectEncoderContext) target;
        throw null;
    }
}
