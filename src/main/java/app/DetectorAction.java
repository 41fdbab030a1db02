/*
 * Singleton protobuf ObjectEncoder that declares two field descriptors, detectorOptions at tag 1
 * and errorCode at tag 2. Both are built once in the static initializer and shared by every use of
 * INSTANCE.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class DetectorAction implements ObjectEncoder {
    private static final FieldDescriptor detectorOptions;
    private static final FieldDescriptor errorCode;
    static final DetectorAction INSTANCE = new DetectorAction();

    private DetectorAction() {
    }

    @Override
    public final void encode(Object first, Object second) {
        // The first argument is cast to ActionClient and the second to ObjectEncoderContext, so
        // callers must pass values of those types or a ClassCastException follows.
        ActionClient actionClient = (ActionClient) first;
        ObjectEncoderContext actionResult = (ObjectEncoderContext) second;
        throw null;
    }

    static {
        // Each descriptor pairs a field name with an AtProtobuf tag. The tag numbers are the wire
        // field ids, so changing one changes the encoded format.
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("detectorOptions");
        AtProtobuf optionsTag = new AtProtobuf();
        optionsTag.tag(1);
        detectorOptions = optionsBuilder.withProperty(optionsTag.build()).build();
        FieldDescriptor.Builder errorBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorTag = new AtProtobuf();
        errorTag.tag(2);
        errorCode = errorBuilder.withProperty(errorTag.build()).build();
    }
}
