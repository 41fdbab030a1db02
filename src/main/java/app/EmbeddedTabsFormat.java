/*
 * Protobuf object encoder for EmbeddedTabsRecord that declares one field, format, with protobuf
 * tag 1. The descriptor is built once in the static block. encode first casts its arguments to the
 * record and encoder context types, so a wrong argument type fails with ClassCastException before
 * the throw.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class EmbeddedTabsFormat implements ObjectEncoder {
    static final EmbeddedTabsFormat INSTANCE = new EmbeddedTabsFormat();
    private static final FieldDescriptor format;

    static {
        FieldDescriptor.Builder formatBuilder = FieldDescriptor.builder("format");
        AtProtobuf formatTag = new AtProtobuf();
        formatTag.tag(1);
        format = formatBuilder.withProperty(formatTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        EmbeddedTabsRecord record = (EmbeddedTabsRecord) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }

    private EmbeddedTabsFormat() {
    }
}
