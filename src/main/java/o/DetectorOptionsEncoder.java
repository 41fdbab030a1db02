package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

/**
 * Singleton processor for DetectorOptions values; detectorOptions is bound to tag 1 and errorCode
 * to tag 2.
 */
final class DetectorOptionsEncoder implements ObjectEncoder {
    static final DetectorOptionsEncoder INSTANCE = new DetectorOptionsEncoder();
    private static final FieldDescriptor DETECTOR_OPTIONS_KEY;
    private static final FieldDescriptor ERROR_CODE_KEY;

    static {
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("detectorOptions");
        AtProtobuf optionsWriter = new AtProtobuf();
        optionsWriter.tag(1);
        DETECTOR_OPTIONS_KEY = optionsBuilder.withProperty(optionsWriter.build()).build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeWriter = new AtProtobuf();
        errorCodeWriter.tag(2);
        ERROR_CODE_KEY = errorCodeBuilder.withProperty(errorCodeWriter.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        final DetectorOptions model = (DetectorOptions) obj;
        final ObjectEncoderContext focus = (ObjectEncoderContext) obj2;
        throw null;
    }

    /**
     * Private so INSTANCE remains the only instance.
     */
    private DetectorOptionsEncoder() {}
}
