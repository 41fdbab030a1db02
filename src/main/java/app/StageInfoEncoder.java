/*
 * Firebase object encoder for StageInfo values, kept as the single INSTANCE behind a private
 * constructor. The static block builds two protobuf field descriptors that identify the fields in
 * the encoded output.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class StageInfoEncoder implements ObjectEncoder {
    private static final FieldDescriptor device;
    private static final FieldDescriptor stageId;
    static final StageInfoEncoder INSTANCE = new StageInfoEncoder();

    static {
        // Tags follow the order of this block, not the field declarations: stageId gets 1 and
        // device gets 2, though device is declared first.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("stageId");
        AtProtobuf tagBuilder = new AtProtobuf();
        tagBuilder.tag(1);
        stageId = builder.withProperty(tagBuilder.build()).build();
        builder = FieldDescriptor.builder("device");
        tagBuilder = new AtProtobuf();
        tagBuilder.tag(2);
        device = builder.withProperty(tagBuilder.build()).build();
    }

    private StageInfoEncoder() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        StageInfo stageInfo = (StageInfo) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
