package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ApiLogEventEncoder implements ObjectEncoder {
    static final ApiLogEventEncoder INSTANCE;
    private static final FieldDescriptor API;

    public final void encode(Object obj, Object obj2) {
        ApiLogEvent event = (ApiLogEvent) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }

    private ApiLogEventEncoder() {
    }

    static {
        ApiLogEventEncoder apiSelector = new ApiLogEventEncoder();
        INSTANCE = apiSelector;
        FieldDescriptor.Builder builder = FieldDescriptor.builder("api");
        AtProtobuf tag = new AtProtobuf();
        // Tag 1 numbers the "api" field in the encoded output; it must stay fixed for encoded data
        // to match.
        tag.tag(1);
        API = builder.withProperty(tag.build()).build();
    }
}
