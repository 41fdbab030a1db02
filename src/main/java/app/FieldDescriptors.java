/*
 * A singleton protobuf ObjectEncoder for UsageRecord values, with three field descriptors:
 * language, durationMs and errorCode. The static block builds each descriptor from its field name
 * and gives it an AtProtobuf property that carries its proto tag.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class FieldDescriptors implements ObjectEncoder {
    private static final FieldDescriptor LANGUAGE;
    private static final FieldDescriptor ERROR_CODE;
    private static final FieldDescriptor DURATION_MS;
    static final FieldDescriptors INSTANCE;

    static {
        FieldDescriptors stabApiEventClientEventExtension = new FieldDescriptors();
        INSTANCE = stabApiEventClientEventExtension;
        FieldDescriptor.Builder read = FieldDescriptor.builder("language");
        AtProtobuf tag = new AtProtobuf();
        // Tags 1, 2 and 3 are the wire field numbers. Changing one makes data that was encoded
        // earlier decode into a different field.
        tag.tag(1);
        LANGUAGE = read.withProperty(tag.build()).build();
        FieldDescriptor.Builder read2 = FieldDescriptor.builder("durationMs");
        AtProtobuf tag2 = new AtProtobuf();
        tag2.tag(2);
        DURATION_MS = read2.withProperty(tag2.build()).build();
        FieldDescriptor.Builder read3 = FieldDescriptor.builder("errorCode");
        AtProtobuf tag3 = new AtProtobuf();
        tag3.tag(3);
        ERROR_CODE = read3.withProperty(tag3.build()).build();
    }

    private FieldDescriptors() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Both arguments are cast, so arguments of any other type throw ClassCastException.
        UsageRecord record = (UsageRecord) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
