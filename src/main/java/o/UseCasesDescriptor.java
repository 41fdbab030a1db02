/*
 * Describes a record with one field, useCases, tagged as protobuf field number 1 for the Firebase
 * encoders library, and shared through a single instance.
 */
package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class UseCasesDescriptor implements ObjectEncoder {
    /**
     * The only instance, because the constructor is private.
     */
    static final UseCasesDescriptor INSTANCE = new UseCasesDescriptor();
    private static final FieldDescriptor USE_CASES;

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("useCases");
        AtProtobuf tag = new AtProtobuf();
        tag.tag(1);
        USE_CASES = builder.withProperty(tag.build()).build();
    }

    private UseCasesDescriptor() {
    }

    @Override
    public final void encode(Object value, Object context) {
        // Only UseCasesData values pass this cast.
        UseCasesData data = (UseCasesData) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
