/*
 * Singleton Firebase ObjectEncoder for EventRecord, which describes four fields with protobuf
 * tags. The static block creates the single instance and builds each FieldDescriptor, attaching an
 * AtProtobuf property that carries the field's tag number.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class EventRecordEncoder implements ObjectEncoder
{
    /**
     * Only instance, since the constructor is private.
     */
    static final EventRecordEncoder INSTANCE;
    private static final FieldDescriptor callingSource;
    private static final FieldDescriptor durationMs;
    private static final FieldDescriptor errorCode;
    private static final FieldDescriptor supportedFormats;
    
    static {
        INSTANCE = new EventRecordEncoder();
        // Each descriptor pairs a field name with its protobuf tag: callingSource is 1,
        // supportedFormats 2, durationMs 3 and errorCode 4. Changing a tag changes the wire
        // format.
        final AtProtobuf giveDescription = new AtProtobuf();
        giveDescription.tag(1);
        final FieldDescriptor descriptor = FieldDescriptor.builder("callingSource").withProperty(giveDescription.build()).build();
        callingSource = descriptor;
        final AtProtobuf giveDescription2 = new AtProtobuf();
        giveDescription2.tag(2);
        final FieldDescriptor descriptor2 = FieldDescriptor.builder("supportedFormats").withProperty(giveDescription2.build()).build();
        supportedFormats = descriptor2;
        final AtProtobuf giveDescription3 = new AtProtobuf();
        giveDescription3.tag(3);
        final FieldDescriptor descriptor3 = FieldDescriptor.builder("durationMs").withProperty(giveDescription3.build()).build();
        durationMs = descriptor3;
        final AtProtobuf giveDescription4 = new AtProtobuf();
        giveDescription4.tag(4);
        final FieldDescriptor descriptor4 = FieldDescriptor.builder("errorCode").withProperty(giveDescription4.build()).build();
        errorCode = descriptor4;
    }
    
    @Override
    public final void encode(final Object o, final Object o2) {
        // Both arguments are cast without checks, so passing objects of other types throws
        // ClassCastException.
        final EventRecord eventRecord = (EventRecord)o;
        final ObjectEncoderContext context = (ObjectEncoderContext)o2;
        throw null;
    }

    private EventRecordEncoder() {}
}
