/*
 * Singleton Firebase ObjectEncoder for TraceEvent values. Its static initializer builds three
 * field descriptors named inferenceCommonLogEvent, options and imageInfo, each tagged for protobuf
 * encoding with tags 1, 2 and 3.
 */
package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class TraceEventHandler implements ObjectEncoder {
    static final TraceEventHandler INSTANCE = new TraceEventHandler();
    private static final FieldDescriptor INSPECTION_FIELDS;
    private static final FieldDescriptor OPTIONS;
    private static final FieldDescriptor IMAGE_INFO;

    static {
        // Each descriptor pairs a field name with an AtProtobuf property carrying its tag; tags
        // within one protobuf message must stay distinct.
        FieldDescriptor.Builder builderNamed = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf offsetSpec = new AtProtobuf();
        offsetSpec.tag(1);
        INSPECTION_FIELDS = builderNamed.withProperty(offsetSpec.build()).build();
        FieldDescriptor.Builder builderNamed2 = FieldDescriptor.builder("options");
        AtProtobuf offsetSpec2 = new AtProtobuf();
        offsetSpec2.tag(2);
        OPTIONS = builderNamed2.withProperty(offsetSpec2.build()).build();
        FieldDescriptor.Builder builderNamed3 = FieldDescriptor.builder("imageInfo");
        AtProtobuf offsetSpec3 = new AtProtobuf();
        offsetSpec3.tag(3);
        IMAGE_INFO = builderNamed3.withProperty(offsetSpec3.build()).build();
    }

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private TraceEventHandler() {
    }

    @Override
    public final void encode(Object event, Object context) {
        TraceEvent traceEvent = (TraceEvent) event;
        ObjectEncoderContext traceContext = (ObjectEncoderContext) context;
        throw null;
    }
}
