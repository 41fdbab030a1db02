/*
 * Declares the protobuf field layout for encoding a ResponsePayload with Firebase encoders. One
 * shared instance holds four FieldDescriptors, errorCode, imageInfo, isColdCall and params, tagged
 * 1 to 4 in the static block.
 */
package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ResponseFieldSpecs implements ObjectEncoder {
    static final ResponseFieldSpecs INSTANCE = new ResponseFieldSpecs();
    private static final FieldDescriptor ERROR_CODE;
    private static final FieldDescriptor IMAGE_INFO;
    private static final FieldDescriptor IS_COLD_CALL;
    private static final FieldDescriptor PARAMS;

    private ResponseFieldSpecs() {
    }

    static {
        // Each descriptor gets its protobuf tag through an AtProtobuf property. The tag numbers
        // identify fields on the wire, so they must stay stable for anything that reads encoded
        // data.
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(1);
        ERROR_CODE = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        AtProtobuf imageInfoTag = new AtProtobuf();
        imageInfoTag.tag(2);
        IMAGE_INFO = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
        FieldDescriptor.Builder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
        AtProtobuf isColdCallTag = new AtProtobuf();
        isColdCallTag.tag(3);
        IS_COLD_CALL = isColdCallBuilder.withProperty(isColdCallTag.build()).build();
        FieldDescriptor.Builder paramsBuilder = FieldDescriptor.builder("params");
        AtProtobuf paramsTag = new AtProtobuf();
        paramsTag.tag(4);
        PARAMS = paramsBuilder.withProperty(paramsTag.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ResponsePayload payload = (ResponsePayload) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
