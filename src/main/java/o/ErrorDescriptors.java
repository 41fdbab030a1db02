/*
 * Builds the field descriptors used to encode an ErrorRecord as protobuf. Each descriptor pairs a
 * field name with an AtProtobuf tag number, and all of them are created once, with the singleton,
 * when the class loads.
 */
package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ErrorDescriptors implements ObjectEncoder {
    static final ErrorDescriptors INSTANCE;
    private static final FieldDescriptor errorCodeKey;
    private static final FieldDescriptor durationMsKey;
    
    @Override
    public final void encode(final Object o, final Object o2) {
        final ErrorRecord errorRecord = (ErrorRecord)o;
        final ObjectEncoderContext encoderContext = (ObjectEncoderContext)o2;
        throw null;
    }
    
    static {
        INSTANCE = new ErrorDescriptors();
        // errorCode gets tag 1 and durationMs gets tag 2. These numbers are the wire field
        // numbers, so changing one breaks compatibility with data already encoded.
        final FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        final AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(1);
        errorCodeKey = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        final FieldDescriptor.Builder durationMsBuilder = FieldDescriptor.builder("durationMs");
        final AtProtobuf durationMsTag = new AtProtobuf();
        durationMsTag.tag(2);
        durationMsKey = durationMsBuilder.withProperty(durationMsTag.build()).build();
    }

    private ErrorDescriptors() {
    }
}
