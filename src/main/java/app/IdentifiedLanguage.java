/*
 * Encoder singleton for Hint values under the Firebase encoders API. The static block builds the
 * descriptor for its one field, "identifiedLanguage", marked as protobuf tag 1.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class IdentifiedLanguage implements ObjectEncoder {
    static final IdentifiedLanguage INSTANCE = new IdentifiedLanguage();
    private static final FieldDescriptor LANGUAGE_SERVICE;

    private IdentifiedLanguage() {
    }

    static {
        // The builder name becomes the field name, and withProperty attaches the AtProtobuf
        // annotation so protobuf output uses tag 1.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("identifiedLanguage");
        AtProtobuf protoTag = new AtProtobuf();
        protoTag.tag(1);
        LANGUAGE_SERVICE = builder.withProperty(protoTag.build()).build();
    }

    @Override // app.FieldWriter
    public final void encode(Object obj, Object obj2) {
        // Both arguments arrive untyped, so a value of another type fails here with
        // ClassCastException.
        Hint hint = (Hint) obj;
        ObjectEncoderContext focus = (ObjectEncoderContext) obj2;
        throw null;
    }
}
