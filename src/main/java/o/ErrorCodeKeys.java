/*
 * Firebase protobuf ObjectEncoder singleton for ErrorRecord values. It describes three fields:
 * "errorCode" with tag 1, "imageInfo" with tag 2 and "isColdCall" with tag 3. Their descriptors
 * are built once in the static initializer and shared by all callers through INSTANCE.
 */
package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ErrorCodeKeys implements ObjectEncoder {
    static final ErrorCodeKeys INSTANCE = new ErrorCodeKeys();
    private static final FieldDescriptor ERROR_CODE;
    private static final FieldDescriptor IMAGE_INFO;
    private static final FieldDescriptor IS_COLD_CALL;

    static {
        // Each descriptor pairs a field name with an AtProtobuf tag; the tags must stay distinct
        // because they become protobuf field numbers.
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
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Both arguments arrive untyped, so a wrong argument type fails here with a
        // ClassCastException.
        ErrorRecord record = (ErrorRecord) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }

    private ErrorCodeKeys() {
    }
}
