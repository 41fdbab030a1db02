package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class DetectionEventEncoder implements ObjectEncoder {
    static final DetectionEventEncoder INSTANCE = new DetectionEventEncoder();
    private static final FieldDescriptor DETECTION_TYPE;

    static {
        FieldDescriptor.Builder detectionTypeBuilder = FieldDescriptor.builder("detectionType");
        AtProtobuf detectionTypeTag = new AtProtobuf();
        detectionTypeTag.tag(1);
        DETECTION_TYPE = detectionTypeBuilder.withProperty(detectionTypeTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object target) {
        DetectionEvent event = (DetectionEvent) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }

    /**
     * Private constructor, so INSTANCE is the only instance.
     */
    private DetectionEventEncoder() {}
}
