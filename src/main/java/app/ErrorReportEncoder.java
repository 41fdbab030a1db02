/*
 * Singleton Firebase object encoder for ErrorReport values. Its three field descriptors,
 * errorCode, isColdCall and imageInfo, are built once in the static initializer, each carrying a
 * protobuf tag.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ErrorReportEncoder implements ObjectEncoder {
    /**
     * Shared instance. The constructor is private, so this is the only one.
     */
    static final ErrorReportEncoder INSTANCE = new ErrorReportEncoder();
    private static final FieldDescriptor IMAGE_INFO;
    private static final FieldDescriptor ERROR_CODE;
    private static final FieldDescriptor IS_COLD_CALL;

    private ErrorReportEncoder() {
    }

    static {
        // Tags 1 to 3 become the protobuf field numbers on the wire, so renumbering one would make
        // previously encoded reports decode into the wrong field.
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(1);
        ERROR_CODE = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        FieldDescriptor.Builder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
        AtProtobuf isColdCallTag = new AtProtobuf();
        isColdCallTag.tag(2);
        IS_COLD_CALL = isColdCallBuilder.withProperty(isColdCallTag.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        AtProtobuf imageInfoTag = new AtProtobuf();
        imageInfoTag.tag(3);
        IMAGE_INFO = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ErrorReport report = (ErrorReport) obj;
        ObjectEncoderContext output = (ObjectEncoderContext) obj2;
        throw null;
    }
}
