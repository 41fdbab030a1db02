/*
 * Supplies a singleton protobuf object encoder for InferenceEvent values. A static block builds
 * three field descriptors, binding inferenceCommonLogEvent, options and imageInfo to protobuf tags
 * 1, 2 and 3. The encode method first casts its arguments to InferenceEvent and
 * ObjectEncoderContext, so passing any other type ends in ClassCastException.
 */
package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class InferenceEventEncoder implements ObjectEncoder {
    /**
     * Shared instance; the private constructor allows no others.
     */
    static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();
    private static final FieldDescriptor inferenceCommonLogEvent;
    private static final FieldDescriptor options;
    private static final FieldDescriptor imageInfo;

    static {
        // Descriptors are built once at class load, each naming a field and attaching its
        // AtProtobuf tag number.
        FieldDescriptor.Builder inferenceBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf inferenceTag = new AtProtobuf();
        inferenceTag.tag(1);
        inferenceCommonLogEvent = inferenceBuilder.withProperty(inferenceTag.build()).build();
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        AtProtobuf optionsTag = new AtProtobuf();
        optionsTag.tag(2);
        options = optionsBuilder.withProperty(optionsTag.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        AtProtobuf imageInfoTag = new AtProtobuf();
        imageInfoTag.tag(3);
        imageInfo = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        InferenceEvent event = (InferenceEvent) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    private InferenceEventEncoder() {}
}
