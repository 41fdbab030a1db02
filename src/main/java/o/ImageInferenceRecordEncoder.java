package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

/**
 * Declares the Firebase ObjectEncoder field descriptors for an ImageInferenceRecord. The fields
 * inferenceCommonLogEvent, options and imageInfo carry protobuf tags 1, 2 and 3 through AtProtobuf
 * annotations. The descriptors are created once in the static initializer. The private constructor
 * leaves INSTANCE as the only instance.
 */
final class ImageInferenceRecordEncoder implements ObjectEncoder {
    static final ImageInferenceRecordEncoder INSTANCE = new ImageInferenceRecordEncoder();
    private static final FieldDescriptor INFERENCE_COMMON_LOG_EVENT;
    private static final FieldDescriptor OPTIONS;
    private static final FieldDescriptor IMAGE_INFO;

    private ImageInferenceRecordEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) {
        ImageInferenceRecord record = (ImageInferenceRecord) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        // The protobuf tag, not the field name, identifies each field in the encoded bytes, so
        // changing a tag number breaks reading data that was already encoded.
        FieldDescriptor.Builder inferenceBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        // Each descriptor gets its own new AtProtobuf, so every field carries a separate
        // annotation with its own tag.
        AtProtobuf tagBuilder = new AtProtobuf();
        tagBuilder.tag(1);
        INFERENCE_COMMON_LOG_EVENT = inferenceBuilder.withProperty(tagBuilder.build()).build();
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        tagBuilder = new AtProtobuf();
        tagBuilder.tag(2);
        OPTIONS = optionsBuilder.withProperty(tagBuilder.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        tagBuilder = new AtProtobuf();
        tagBuilder.tag(3);
        IMAGE_INFO = imageInfoBuilder.withProperty(tagBuilder.build()).build();
    }
}
