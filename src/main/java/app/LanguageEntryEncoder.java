/*
 * Firebase object encoder for LanguageEntry values, kept as the single INSTANCE behind a private
 * constructor. The static block builds two protobuf field descriptors, confidence with tag 1 and
 * languageCode with tag 2, which identify those fields in the encoded output.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class LanguageEntryEncoder implements ObjectEncoder {
    private static final FieldDescriptor confidence;
    private static final FieldDescriptor languageCode;
    static final LanguageEntryEncoder INSTANCE = new LanguageEntryEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("confidence");
        // Each descriptor gets a fresh AtProtobuf, so the two tag numbers stay separate.
        AtProtobuf tagBuilder = new AtProtobuf();
        tagBuilder.tag(1);
        confidence = builder.withProperty(tagBuilder.build()).build();
        builder = FieldDescriptor.builder("languageCode");
        tagBuilder = new AtProtobuf();
        tagBuilder.tag(2);
        languageCode = builder.withProperty(tagBuilder.build()).build();
    }

    private LanguageEntryEncoder() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        LanguageEntry entry = (LanguageEntry) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
