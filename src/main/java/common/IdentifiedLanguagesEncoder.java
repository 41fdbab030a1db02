/*
 * Singleton ObjectEncoder for IdentifiedLanguagesInfo values, with a single field descriptor,
 * identifiedLanguages, under protobuf tag 1.
 */
package common;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class IdentifiedLanguagesEncoder implements ObjectEncoder {
    static final IdentifiedLanguagesEncoder INSTANCE = new IdentifiedLanguagesEncoder();
    private static final FieldDescriptor IDENTIFIED_LANGUAGES_FIELD;

    private IdentifiedLanguagesEncoder() {
    }

    @Override // common.ValueEncoder
    public final void encode(Object obj, Object obj2) {
        // Arguments of other types fail these casts with ClassCastException.
        IdentifiedLanguagesInfo info = (IdentifiedLanguagesInfo) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // Built once during class initialization. The AtProtobuf tag is what identifies this field
        // in the encoded output.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("identifiedLanguages");
        AtProtobuf tag = new AtProtobuf();
        tag.tag(1);
        IDENTIFIED_LANGUAGES_FIELD = builder.withProperty(tag.build()).build();
    }
}
