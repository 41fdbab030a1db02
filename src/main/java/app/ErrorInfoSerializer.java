/*
 * Describes how an ErrorInfo is encoded as a protobuf-style object through the Firebase encoders
 * library. The object has four fields, errorCode, isColdCall, imageInfo and options, tagged 1 to
 * 4. The descriptors are built once in the static initializer, and the single INSTANCE shares
 * them, since the constructor is private.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ErrorInfoSerializer implements ObjectEncoder {
    static final ErrorInfoSerializer INSTANCE = new ErrorInfoSerializer();
    private static final FieldDescriptor ERROR_CODE;
    private static final FieldDescriptor IS_COLD_CALL;
    private static final FieldDescriptor IMAGE_INFO;
    private static final FieldDescriptor OPTIONS;

    static {
        // Each descriptor pairs a field name with an AtProtobuf tag number. Tags must stay unique
        // and unchanged, because protobuf identifies fields by tag rather than by name.
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(1);
        ERROR_CODE = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        FieldDescriptor.Builder coldCallBuilder = FieldDescriptor.builder("isColdCall");
        AtProtobuf coldCallTag = new AtProtobuf();
        coldCallTag.tag(2);
        IS_COLD_CALL = coldCallBuilder.withProperty(coldCallTag.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        AtProtobuf imageInfoTag = new AtProtobuf();
        imageInfoTag.tag(3);
        IMAGE_INFO = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        AtProtobuf optionsTag = new AtProtobuf();
        optionsTag.tag(4);
        OPTIONS = optionsBuilder.withProperty(optionsTag.build()).build();
    }

    private ErrorInfoSerializer() {
    }

    @Override // app.ValueEncoder
    public final void encode(Object value, Object output) {
        // The casts throw ClassCastException when a value other than ErrorInfo or an output other
        // than ObjectEncoderContext is passed.
        ErrorInfo errorInfo = (ErrorInfo) value;
        ObjectEncoderContext context = (ObjectEncoderContext) output;
        throw null;
    }
}
