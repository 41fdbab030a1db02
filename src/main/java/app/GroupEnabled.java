/*
 * Protobuf object encoder for an inference log entry whose descriptors give
 * inferenceCommonLogEvent tag 1, options tag 2 and imageInfo tag 3. The static block builds them
 * once when the class loads, and callers share the single INSTANCE because the constructor is
 * private.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class GroupEnabled implements ObjectEncoder {
    private static final FieldDescriptor imageInfo;
    private static final FieldDescriptor inferenceCommonLogEvent;
    private static final FieldDescriptor options;
    static final GroupEnabled INSTANCE = new GroupEnabled();

    private GroupEnabled() {
    }

    static {
        // Each descriptor pairs a field name with its protobuf tag number; the numbers must stay
        // unique within the message and unchanged for already encoded data.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf protoTag = new AtProtobuf();
        protoTag.tag(1);
        inferenceCommonLogEvent = builder.withProperty(protoTag.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("options");
        AtProtobuf protoTag2 = new AtProtobuf();
        protoTag2.tag(2);
        options = builder2.withProperty(protoTag2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("imageInfo");
        AtProtobuf protoTag3 = new AtProtobuf();
        protoTag3.tag(3);
        imageInfo = builder3.withProperty(protoTag3.build()).build();
    }

    @Override // app.FieldEncoder
    public final void encode(Object obj, Object obj2) {
        // Casting throws ClassCastException if either argument has another type.
        InferenceLogEntry entry = (InferenceLogEntry) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
