package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

/**
 * Encoder for API data. Its single field, "api", is written under tag 1.
 */
final class ApiDataEncoder implements ObjectEncoder {
    /**
     * This shared instance is named API, unlike the INSTANCE used by the other descriptors.
     */
    static final ApiDataEncoder API = new ApiDataEncoder();
    private static final FieldDescriptor API_LEVEL;

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("api");
        AtProtobuf tag = new AtProtobuf();
        tag.tag(1);
        API_LEVEL = builder.withProperty(tag.build()).build();
    }

    private ApiDataEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) {
        ApiData data = (ApiData) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
