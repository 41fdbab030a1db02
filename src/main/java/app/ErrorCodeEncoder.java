/*
 * Declares a Firebase protobuf ObjectEncoder, shared through the single INSTANCE, whose one field
 * descriptor names the error code and carries protobuf tag 1. The descriptor is built once, in the
 * static initializer, when the class loads.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ErrorCodeEncoder implements ObjectEncoder {
   private static final FieldDescriptor selector;
   static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

   // Always fails with a NullPointerException after the argument casts.
   @Override
   public final void encode(Object value, Object context) {
      EncodedValue entry = (EncodedValue)value;
      ObjectEncoderContext encodeContext = (ObjectEncoderContext)context;
      throw null;
   }

   private ErrorCodeEncoder() {
   }

   static {
      FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
      AtProtobuf tag = new AtProtobuf();
      // The tag is attached to the descriptor as a property, so the protobuf encoder places this
      // field at number 1.
      tag.tag(1);
      selector = builder.withProperty(tag.build()).build();
   }
}
