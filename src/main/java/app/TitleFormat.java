/*
 * Protobuf object encoder for TitleRecord that declares one field, optionsType, with protobuf tag
 * 1. The descriptor is built once in the static block. encode first casts its arguments to the
 * record and encoder context types, so a wrong argument type fails with ClassCastException before
 * the throw.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class TitleFormat implements ObjectEncoder {
    static final TitleFormat INSTANCE = new TitleFormat();
    private static final FieldDescriptor optionsType;

    static {
        FieldDescriptor.Builder optionsTypeBuilder = FieldDescriptor.builder("optionsType");
        AtProtobuf optionsTypeTag = new AtProtobuf();
        optionsTypeTag.tag(1);
        optionsType = optionsTypeBuilder.withProperty(optionsTypeTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        TitleRecord record = (TitleRecord) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }

    private TitleFormat() {
    }
}
