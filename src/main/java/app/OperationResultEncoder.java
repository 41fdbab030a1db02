/*
 * Singleton Firebase ObjectEncoder for OperationResult values, holding three field descriptors
 * named options, errorCode and durationMs that carry protobuf tags as AtProtobuf properties.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class OperationResultEncoder implements ObjectEncoder {
    static final OperationResultEncoder INSTANCE = new OperationResultEncoder();
    private static final FieldDescriptor OPTIONS;
    private static final FieldDescriptor ERROR_CODE;
    private static final FieldDescriptor DURATION_MS;

    // Field descriptors carrying tags 1, 2 and 3.
    static {
        // Each descriptor is built the same way: a builder for the field name, then an AtProtobuf
        // annotation with the tag, attached as a property.
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        AtProtobuf optionsTag = new AtProtobuf();
        optionsTag.tag(1);
        OPTIONS = optionsBuilder.withProperty(optionsTag.build()).build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(2);
        ERROR_CODE = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        FieldDescriptor.Builder durationMsBuilder = FieldDescriptor.builder("durationMs");
        AtProtobuf durationMsTag = new AtProtobuf();
        durationMsTag.tag(3);
        DURATION_MS = durationMsBuilder.withProperty(durationMsTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        // Both arguments are cast first, so an argument of the wrong type throws
        // ClassCastException.
        OperationResult result = (OperationResult) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    private OperationResultEncoder() {}
}
