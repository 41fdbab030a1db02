/*
 * Describes how an ErrorInfo value maps onto protobuf fields for the Firebase encoders library.
 * Three field descriptors are built once, when the class loads. A single shared instance acts as
 * the ObjectEncoder that receives the value together with its encoding context.
 */
package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ErrorSchema implements ObjectEncoder
{
    static final ErrorSchema INSTANCE = new ErrorSchema();
    private static final FieldDescriptor options;
    private static final FieldDescriptor errorCode;
    private static final FieldDescriptor durationMs;

    static {
        FieldDescriptor.Builder optionsKey = FieldDescriptor.builder("options");
        AtProtobuf optionsTag = new AtProtobuf();
        optionsTag.tag(1);
        options = optionsKey.withProperty(optionsTag.build()).build();
        FieldDescriptor.Builder errorCodeKey = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(2);
        errorCode = errorCodeKey.withProperty(errorCodeTag.build()).build();
        FieldDescriptor.Builder durationMsKey = FieldDescriptor.builder("durationMs");
        AtProtobuf durationMsTag = new AtProtobuf();
        durationMsTag.tag(3);
        durationMs = durationMsKey.withProperty(durationMsTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context)
    {
        // The casts throw ClassCastException unless the encoder is handed an ErrorInfo and an
        // ObjectEncoderContext.
        ErrorInfo info = (ErrorInfo)value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;

        throw null;
    }

    /**
     * Private, so INSTANCE is the only encoder of this type.
     */
    private ErrorSchema()
    {
    }

}
