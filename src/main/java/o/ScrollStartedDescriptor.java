/*
 * Firebase ObjectEncoder for scroll-started events. A static initializer builds three
 * FieldDescriptors, each tagged through AtProtobuf with a field number, and one shared INSTANCE is
 * exposed. encode casts its arguments to ScrollStartedEvent and ObjectEncoderContext, then throws
 * NullPointerException through throw null.
 */
package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ScrollStartedDescriptor implements ObjectEncoder {
    private static final FieldDescriptor imageInfoDescriptor;
    private static final FieldDescriptor inferenceCommonLogEventDescriptor;
    static final ScrollStartedDescriptor INSTANCE = new ScrollStartedDescriptor();
    private static final FieldDescriptor optionsDescriptor;

    static {
        // Tags 1, 2 and 3 go to inferenceCommonLogEvent, options and imageInfo in turn. Field
        // numbers must stay unique within the message, and ScrollStoppedDescriptor uses this same
        // layout.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf tag = new AtProtobuf();
        tag.tag(1);
        inferenceCommonLogEventDescriptor = builder.withProperty(tag.build()).build();
        builder = FieldDescriptor.builder("options");
        tag = new AtProtobuf();
        tag.tag(2);
        optionsDescriptor = builder.withProperty(tag.build()).build();
        builder = FieldDescriptor.builder("imageInfo");
        tag = new AtProtobuf();
        tag.tag(3);
        imageInfoDescriptor = builder.withProperty(tag.build()).build();
    }

    private ScrollStartedDescriptor() {
    }

    // Not implemented; always throws.
    @Override
    public final void encode(Object obj, Object obj2) {
        ScrollStartedEvent event = (ScrollStartedEvent) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
