/*
 * Describes how a DetectorEvent is written with the Firebase encoders library: three named fields
 * are each bound to a protobuf tag, and one shared encoder instance is exposed for registration.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class DetectorEventEncoder implements ObjectEncoder {
    static final DetectorEventEncoder INSTANCE = new DetectorEventEncoder();
    private static final FieldDescriptor DETECTOR_OPTIONS;
    private static final FieldDescriptor EVENT_TYPE;
    private static final FieldDescriptor ERROR_CODE;

    static {
        // Each descriptor pairs a field name with an AtProtobuf tag: detectorOptions gets 1,
        // eventType 2 and errorCode 3. These numbers identify the fields in the protobuf output,
        // so changing one changes the encoded format.
        FieldDescriptor.Builder detectorOptionsField = FieldDescriptor.builder("detectorOptions");
        AtProtobuf detectorOptionsTag = new AtProtobuf();
        detectorOptionsTag.tag(1);
        DETECTOR_OPTIONS = detectorOptionsField.withProperty(detectorOptionsTag.build()).build();
        FieldDescriptor.Builder eventTypeField = FieldDescriptor.builder("eventType");
        AtProtobuf eventTypeTag = new AtProtobuf();
        eventTypeTag.tag(2);
        EVENT_TYPE = eventTypeField.withProperty(eventTypeTag.build()).build();
        FieldDescriptor.Builder errorCodeField = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(3);
        ERROR_CODE = errorCodeField.withProperty(errorCodeTag.build()).build();
    }

    @Override
    public final void encode(Object o1, Object o2) {
        DetectorEvent event = (DetectorEvent) o1;
        ObjectEncoderContext output = (ObjectEncoderContext) o2;
        throw null;
    }

    private DetectorEventEncoder() {
    }
}
