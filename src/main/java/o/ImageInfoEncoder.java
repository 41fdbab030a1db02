package o;

/**
 * Stateless singleton encoder for ImageInfo; the private constructor keeps INSTANCE the only copy.
 */
final class ImageInfoEncoder implements ValueEncoder {
  static final ImageInfoEncoder INSTANCE = new ImageInfoEncoder();

  private static final EncodedField DURATION_MS_DESCRIPTOR;

  private static final EncodedField IMAGE_SOURCE_DESCRIPTOR;

  private static final EncodedField IMAGE_FORMAT_DESCRIPTOR;

  private static final EncodedField IMAGE_BYTE_SIZE_DESCRIPTOR;

  private static final EncodedField IMAGE_WIDTH_DESCRIPTOR;

  private static final EncodedField IMAGE_HEIGHT_DESCRIPTOR;

  private static final EncodedField ROTATION_DEGREES_DESCRIPTOR;

  static {
    // Each field's protobuf tag number identifies it on the wire. Renumbering or reusing a tag
    // makes previously encoded data decode into the wrong field.
    EncodedField.Builder durationMsBuilder = EncodedField.builder("durationMs");
    ProtobufTag durationMsTag = new ProtobufTag();
    durationMsTag.tag(1);
    DURATION_MS_DESCRIPTOR = durationMsBuilder.withProperty(durationMsTag.build()).build();

    EncodedField.Builder imageSourceBuilder = EncodedField.builder("imageSource");
    ProtobufTag imageSourceTag = new ProtobufTag();
    imageSourceTag.tag(2);
    IMAGE_SOURCE_DESCRIPTOR = imageSourceBuilder.withProperty(imageSourceTag.build()).build();

    EncodedField.Builder imageFormatBuilder = EncodedField.builder("imageFormat");
    ProtobufTag imageFormatTag = new ProtobufTag();
    imageFormatTag.tag(3);
    IMAGE_FORMAT_DESCRIPTOR = imageFormatBuilder.withProperty(imageFormatTag.build()).build();

    EncodedField.Builder imageByteSizeBuilder = EncodedField.builder("imageByteSize");
    ProtobufTag imageByteSizeTag = new ProtobufTag();
    imageByteSizeTag.tag(4);
    IMAGE_BYTE_SIZE_DESCRIPTOR = imageByteSizeBuilder.withProperty(imageByteSizeTag.build()).build();

    EncodedField.Builder imageWidthBuilder = EncodedField.builder("imageWidth");
    ProtobufTag imageWidthTag = new ProtobufTag();
    imageWidthTag.tag(5);
    IMAGE_WIDTH_DESCRIPTOR = imageWidthBuilder.withProperty(imageWidthTag.build()).build();

    EncodedField.Builder imageHeightBuilder = EncodedField.builder("imageHeight");
    ProtobufTag imageHeightTag = new ProtobufTag();
    imageHeightTag.tag(6);
    IMAGE_HEIGHT_DESCRIPTOR = imageHeightBuilder.withProperty(imageHeightTag.build()).build();

    EncodedField.Builder rotationDegreesBuilder = EncodedField.builder("rotationDegrees");
    ProtobufTag rotationDegreesTag = new ProtobufTag();
    rotationDegreesTag.tag(7);
    ROTATION_DEGREES_DESCRIPTOR = rotationDegreesBuilder.withProperty(rotationDegreesTag.build()).build();
  }

  /**
   * The casts fail with ClassCastException when passed anything other than an ImageInfo and an
   * EncoderContext.
   */
  @Override
  public final void encode(Object value, Object context) {
    ImageInfo imageInfo = (ImageInfo) value;
    EncoderContext encoderContext = (EncoderContext) context;
    throw null;
  }

  private ImageInfoEncoder() {
  }
}
