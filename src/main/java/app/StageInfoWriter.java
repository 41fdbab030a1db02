/*
 * Singleton encoder for StageInfo. It holds protobuf field descriptors for stageId as tag 1 and
 * device as tag 2, built once when the class loads.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class StageInfoWriter implements ObjectEncoder {

    private static final FieldDescriptor stageIdColumn;
    private static final FieldDescriptor deviceColumn;

    /**
     * Shared single instance. The private constructor keeps other code from creating more.
     */
    static final StageInfoWriter INSTANCE = new StageInfoWriter();

    static {
        // Each descriptor pairs a field name with an AtProtobuf property, and the tag number sets
        // that field's protobuf id.
        FieldDescriptor.Builder stageIdBuilder = FieldDescriptor.builder("stageId");
        AtProtobuf stageIdTag = new AtProtobuf();
        stageIdTag.tag(1);
        stageIdColumn = stageIdBuilder.withProperty(stageIdTag.build()).build();
        FieldDescriptor.Builder deviceBuilder = FieldDescriptor.builder("device");
        AtProtobuf deviceTag = new AtProtobuf();
        deviceTag.tag(2);
        deviceColumn = deviceBuilder.withProperty(deviceTag.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        StageInfo info = (StageInfo) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }

    private StageInfoWriter() {
    }
}
