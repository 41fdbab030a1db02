/*
 * Encodes IdentifiedLanguagesMessage values through the Firebase encoders API as a stateless
 * singleton. Its only field descriptor is built once in the static initializer. It names the
 * identifiedLanguages field and attaches protobuf tag 1 to it.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ItemClickHandler implements ObjectEncoder {
    static final ItemClickHandler INSTANCE = new ItemClickHandler();

    private static final FieldDescriptor identifiedLanguagesLookup;

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("identifiedLanguages");
        AtProtobuf parcel = new AtProtobuf();
        parcel.tag(1);
        identifiedLanguagesLookup = builder.withProperty(parcel.build()).build();
    }

    /**
     * The private constructor keeps INSTANCE as the only instance.
     */
    private ItemClickHandler() { }

    @Override
    public final void encode(Object rcv, Object arg) {
        IdentifiedLanguagesMessage message = (IdentifiedLanguagesMessage) rcv;
        ObjectEncoderContext context = (ObjectEncoderContext) arg;
        throw null;
    }
}
