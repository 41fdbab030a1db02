/*
 * Firebase object encoder for EventRecord values, laid out as protobuf fields: options is tag 1,
 * eventType tag 2 and errorCode tag 3. The descriptors and the single shared INSTANCE are built
 * once in the static block.
 */
package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class BasicEventRecordEncoder implements ObjectEncoder {
   private static final FieldDescriptor ERRORCODE_DESCRIPTOR;
   static final BasicEventRecordEncoder INSTANCE;
   private static final FieldDescriptor OPTIONS_DESCRIPTOR;
   private static final FieldDescriptor EVENTTYPE_DESCRIPTOR;

   @Override
   public final void encode(Object value, Object context) {
      // Both casts fail with ClassCastException when given anything but an EventRecord and an
      // ObjectEncoderContext.
      EventRecord record = (EventRecord) value;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
      throw null;
   }

   static {
      INSTANCE = new BasicEventRecordEncoder();
      FieldDescriptor.Builder builder = FieldDescriptor.builder("options");
      AtProtobuf protobuf = new AtProtobuf();
      // A fresh AtProtobuf per field gives each descriptor its own tag annotation.
      protobuf.tag(1);
      OPTIONS_DESCRIPTOR = builder.withProperty(protobuf.build()).build();
      builder = FieldDescriptor.builder("eventType");
      protobuf = new AtProtobuf();
      protobuf.tag(2);
      EVENTTYPE_DESCRIPTOR = builder.withProperty(protobuf.build()).build();
      builder = FieldDescriptor.builder("errorCode");
      protobuf = new AtProtobuf();
      protobuf.tag(3);
      ERRORCODE_DESCRIPTOR = builder.withProperty(protobuf.build()).build();
   }

   private BasicEventRecordEncoder() {
   }
}
