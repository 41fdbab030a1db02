package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

/**
 * Encoder for TextDetectionError with two field keys, each fixed to a proto tag.
 */
final class TextDetectionErrorEncoder implements ObjectEncoder {
    static final TextDetectionErrorEncoder INSTANCE = new TextDetectionErrorEncoder();
    private static final FieldDescriptor errorCodeSelector;
    private static final FieldDescriptor textDetectionSelector;

    @Override
    public final void encode(Object value, Object context) {
        TextDetectionError error = (TextDetectionError) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    private TextDetectionErrorEncoder() {
    }

    static {
        // Tags 1 and 2 are the field numbers on the wire. Changing them changes the encoded layout
        // both ends must agree on.
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(1);
        errorCodeSelector = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("textDetectionOptions");
        AtProtobuf optionsTag = new AtProtobuf();
        optionsTag.tag(2);
        textDetectionSelector = optionsBuilder.withProperty(optionsTag.build()).build();
    }
}
