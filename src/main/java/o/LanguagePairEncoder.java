/*
 * Encodes a LanguagePair through the Firebase object encoder API, which describes two protobuf
 * fields. The field descriptors, sourceLanguage as tag 1 and targetLanguage as tag 2, are built
 * once in the static initializer and shared through the single INSTANCE.
 */
package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class LanguagePairEncoder implements ObjectEncoder {
    static final LanguagePairEncoder INSTANCE = new LanguagePairEncoder();
    private static final FieldDescriptor sourceSelector;
    private static final FieldDescriptor targetSelector;

    @Override
    public final void encode(Object value, Object context) {
        LanguagePair pair = (LanguagePair) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    /**
     * The private constructor leaves INSTANCE as the only instance, so all callers share the same
     * descriptors.
     */
    private LanguagePairEncoder() {
    }

    static {
        FieldDescriptor.Builder sourceBuilder = FieldDescriptor.builder("sourceLanguage");
        AtProtobuf sourceTag = new AtProtobuf();
        // The tag sets the protobuf field number, so changing 1 or 2 changes the encoded layout
        // that readers expect.
        sourceTag.tag(1);
        sourceSelector = sourceBuilder.withProperty(sourceTag.build()).build();
        FieldDescriptor.Builder targetBuilder = FieldDescriptor.builder("targetLanguage");
        AtProtobuf targetTag = new AtProtobuf();
        targetTag.tag(2);
        targetSelector = targetBuilder.withProperty(targetTag.build()).build();
    }
}
