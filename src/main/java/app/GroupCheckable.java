/*
 * Protobuf object encoder for detector options whose descriptors give maxResults tag 1 and
 * modelType tag 2. The static block builds them once when the class loads, and callers share the
 * single INSTANCE because the constructor is private.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class GroupCheckable implements ObjectEncoder {
    private static final FieldDescriptor maxResults;
    private static final FieldDescriptor modelType;
    static final GroupCheckable INSTANCE = new GroupCheckable();

    private GroupCheckable() {
    }

    static {
        // Each descriptor pairs a field name with its protobuf tag number; the numbers must stay
        // unique within the message and unchanged for already encoded data.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("maxResults");
        AtProtobuf protoTag = new AtProtobuf();
        protoTag.tag(1);
        maxResults = builder.withProperty(protoTag.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("modelType");
        AtProtobuf protoTag2 = new AtProtobuf();
        protoTag2.tag(2);
        modelType = builder2.withProperty(protoTag2.build()).build();
    }

    @Override // app.FieldEncoder
    public final void encode(Object obj, Object obj2) {
        // Casting throws ClassCastException if either argument has another type.
        DetectorOptions options = (DetectorOptions) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
