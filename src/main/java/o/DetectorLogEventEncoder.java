package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

/**
 * Singleton encoder describing three DetectorLogEvent fields with proto tags 1, 2 and 3.
 */
final class DetectorLogEventEncoder implements ObjectEncoder {
    private static final FieldDescriptor INFERENCE_COMMON_LOG_EVENT;
    /**
     * Built before the static block assigns the descriptors; this works because the constructor
     * reads none of them.
     */
    static final DetectorLogEventEncoder INSTANCE = new DetectorLogEventEncoder();
    private static final FieldDescriptor DETECTOR_OPTIONS;
    private static final FieldDescriptor IMAGE_INFO;

    static {
        // Tags must stay unique and unchanged, since encoded output identifies each field by its
        // tag.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf tagBuilder = new AtProtobuf();
        tagBuilder.tag(1);
        INFERENCE_COMMON_LOG_EVENT = builder.withProperty(tagBuilder.build()).build();
        builder = FieldDescriptor.builder("imageInfo");
        tagBuilder = new AtProtobuf();
        tagBuilder.tag(2);
        IMAGE_INFO = builder.withProperty(tagBuilder.build()).build();
        builder = FieldDescriptor.builder("detectorOptions");
        tagBuilder = new AtProtobuf();
        tagBuilder.tag(3);
        DETECTOR_OPTIONS = builder.withProperty(tagBuilder.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        DetectorLogEvent event = (DetectorLogEvent) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }

    private DetectorLogEventEncoder() {
    }
}
