package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

/**
 * Singleton holding one field descriptor per encoded field of an inference log event.
 */
final class InferenceLogEventOptionsEncoder implements ObjectEncoder {
    private static final FieldDescriptor imageInfoDescriptor;
    private static final FieldDescriptor inferenceCommonLogEventDescriptor;
    static final InferenceLogEventOptionsEncoder INSTANCE = new InferenceLogEventOptionsEncoder();
    private static final FieldDescriptor optionsDescriptor;

    static {
        // Tags run 1 to 3 in the order inferenceCommonLogEvent, options, imageInfo. Each field
        // must keep a distinct tag.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf property = new AtProtobuf();
        property.tag(1);
        inferenceCommonLogEventDescriptor = builder.withProperty(property.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("options");
        AtProtobuf property2 = new AtProtobuf();
        property2.tag(2);
        optionsDescriptor = builder2.withProperty(property2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("imageInfo");
        AtProtobuf property3 = new AtProtobuf();
        property3.tag(3);
        imageInfoDescriptor = builder3.withProperty(property3.build()).build();
    }

    private InferenceLogEventOptionsEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        InferenceLogEvent logEvent = (InferenceLogEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
