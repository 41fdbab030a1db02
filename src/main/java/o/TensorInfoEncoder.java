package o;

/**
 * Stateless singleton encoder for TensorInfo. Tags 1 and 2 identify type and dims on the wire, so
 * renumbering them breaks data encoded earlier.
 */
final class TensorInfoEncoder implements ValueEncoder {
  static final TensorInfoEncoder INSTANCE = new TensorInfoEncoder();

  private static final EncodedField TYPE_DESCRIPTOR;

  private static final EncodedField DIMS_DESCRIPTOR;

  static {
    EncodedField.Builder typeBuilder = EncodedField.builder("type");
    ProtobufTag typeTag = new ProtobufTag();
    typeTag.tag(1);
    TYPE_DESCRIPTOR = typeBuilder.withProperty(typeTag.build()).build();

    EncodedField.Builder dimsBuilder = EncodedField.builder("dims");
    ProtobufTag dimsTag = new ProtobufTag();
    dimsTag.tag(2);
    DIMS_DESCRIPTOR = dimsBuilder.withProperty(dimsTag.build()).build();
  }

  @Override
  public final void encode(Object value, Object context) {
    TensorInfo tensorInfo = (TensorInfo) value;
    EncoderContext encoderContext = (EncoderContext) context;
    throw null;
  }

  private TensorInfoEncoder() {
  }
}
