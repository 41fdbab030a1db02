package app;

final class ErrorCodeEncoder implements ValueEncoder {
   private static final FieldSpec selector;
   static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

   // Always fails with a NullPointerException after the argument casts.
   @Override
   public final void encode(Object value, Object context) {
      EncodedValue entry = (EncodedValue)value;
      EncodeContext encodeContext = (EncodeContext)context;
      throw null;
   }

   private ErrorCodeEncoder() {
   }

   static {
      FieldSpec.Builder builder = FieldSpec.builder("errorCode");
      TagBuilder tag = new TagBuilder();
      tag.tag(1);
      selector = builder.withProperty(tag.build()).build();
   }
}
