/*
 * Describes how an event record is laid out for protobuf encoding, through three field descriptors
 * built once in the static initializer: options with tag 1, eventType with tag 2 and errorCode
 * with tag 3.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class EventErrorHandler implements ObjectEncoder {
    /**
     * Single shared encoder; the private constructor keeps other code from creating instances.
     */
    static final EventErrorHandler INSTANCE = new EventErrorHandler();
    private static final FieldDescriptor OPTIONS_FIELD;
    private static final FieldDescriptor EVENT_TYPE_FIELD;
    private static final FieldDescriptor ERROR_CODE_FIELD;

    static {
        // Each descriptor pairs a field name with an AtProtobuf property that carries its tag
        // number, so the tags must stay distinct.
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        AtProtobuf optionsTag = new AtProtobuf();
        optionsTag.tag(1);
        OPTIONS_FIELD = optionsBuilder.withProperty(optionsTag.build()).build();
        FieldDescriptor.Builder eventTypeBuilder = FieldDescriptor.builder("eventType");
        AtProtobuf eventTypeTag = new AtProtobuf();
        eventTypeTag.tag(2);
        EVENT_TYPE_FIELD = eventTypeBuilder.withProperty(eventTypeTag.build()).build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(3);
        ERROR_CODE_FIELD = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        // The casts require an EventRecord value and an ObjectEncoderContext; any other type
        // raises ClassCastException.
        EventRecord record = (EventRecord) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    private EventErrorHandler() {
    }
}
