package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ErrorOptionsValueEncoder implements ObjectEncoder {
    static final ErrorOptionsValueEncoder INSTANCE = new ErrorOptionsValueEncoder();
    private static final FieldDescriptor optionsDescriptor;
    private static final FieldDescriptor errorCodeDescriptor;

    @Override
    public final void encode(Object obj, Object obj2) {
        // The casts run before the throw, so wrong argument types raise ClassCastException
        // instead.
        ErrorOptionsValue value = (ErrorOptionsValue) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // Encoding is not supported here; always fails.
        throw null;
    }

    private ErrorOptionsValueEncoder() {
    }

    static {
        // The options field has protobuf tag 1 and errorCode has tag 2.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("options");
        AtProtobuf tag = new AtProtobuf();
        tag.tag(1);
        optionsDescriptor = builder.withProperty(tag.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("errorCode");
        AtProtobuf tag2 = new AtProtobuf();
        tag2.tag(2);
        errorCodeDescriptor = builder2.withProperty(tag2.build()).build();
    }
}
