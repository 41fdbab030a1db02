/*
 * Builds seven named image-info field descriptors, tagged with protobuf field numbers 1 to 7
 * through AtProtobuf, once when the class loads. It exposes a single shared encoder instance
 * registered for ImageInfoRecord values.
 */
package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ImageInfoEncoder implements ObjectEncoder {
  /**
   * The constructor is private, so this is the only instance.
   */
  static final ImageInfoEncoder INSTANCE = new ImageInfoEncoder();

  /**
   * Field number 1; the remaining descriptors follow in declaration order as numbers 2 to 7.
   */
  private static final FieldDescriptor DURATION_MS_DESCRIPTOR;

  private static final FieldDescriptor IMAGE_SOURCE_DESCRIPTOR;

  private static final FieldDescriptor IMAGE_FORMAT_DESCRIPTOR;

  private static final FieldDescriptor IMAGE_BYTE_SIZE_DESCRIPTOR;

  private static final FieldDescriptor IMAGE_WIDTH_DESCRIPTOR;

  private static final FieldDescriptor IMAGE_HEIGHT_DESCRIPTOR;

  private static final FieldDescriptor ROTATION_DEGREES_DESCRIPTOR;

  static {
    FieldDescriptor.Builder durationMsBuilder = FieldDescriptor.builder("durationMs");
    // AtProtobuf builds the annotation that carries the protobuf field number; withProperty
    // attaches it so a protobuf encoder writes the field under that number.
    AtProtobuf durationMsTag = new AtProtobuf();
    durationMsTag.tag(1);
    DURATION_MS_DESCRIPTOR = durationMsBuilder.withProperty(durationMsTag.build()).build();

    FieldDescriptor.Builder imageSourceBuilder = FieldDescriptor.builder("imageSource");
    AtProtobuf imageSourceTag = new AtProtobuf();
    imageSourceTag.tag(2);
    IMAGE_SOURCE_DESCRIPTOR = imageSourceBuilder.withProperty(imageSourceTag.build()).build();

    FieldDescriptor.Builder imageFormatBuilder = FieldDescriptor.builder("imageFormat");
    AtProtobuf imageFormatTag = new AtProtobuf();
    imageFormatTag.tag(3);
    IMAGE_FORMAT_DESCRIPTOR = imageFormatBuilder.withProperty(imageFormatTag.build()).build();

    FieldDescriptor.Builder imageByteSizeBuilder = FieldDescriptor.builder("imageByteSize");
    AtProtobuf imageByteSizeTag = new AtProtobuf();
    imageByteSizeTag.tag(4);
    IMAGE_BYTE_SIZE_DESCRIPTOR = imageByteSizeBuilder.withProperty(imageByteSizeTag.build()).build();

    FieldDescriptor.Builder imageWidthBuilder = FieldDescriptor.builder("imageWidth");
    AtProtobuf imageWidthTag = new AtProtobuf();
    imageWidthTag.tag(5);
    IMAGE_WIDTH_DESCRIPTOR = imageWidthBuilder.withProperty(imageWidthTag.build()).build();

    FieldDescriptor.Builder imageHeightBuilder = FieldDescriptor.builder("imageHeight");
    AtProtobuf imageHeightTag = new AtProtobuf();
    imageHeightTag.tag(6);
    IMAGE_HEIGHT_DESCRIPTOR = imageHeightBuilder.withProperty(imageHeightTag.build()).build();

    // The last field, rotationDegrees, takes number 7.
    FieldDescriptor.Builder rotationDegreesBuilder = FieldDescriptor.builder("rotationDegrees");
    AtProtobuf rotationDegreesTag = new AtProtobuf();
    rotationDegreesTag.tag(7);
    ROTATION_DEGREES_DESCRIPTOR = rotationDegreesBuilder.withProperty(rotationDegreesTag.build()).build();
  }

  @Override
  public final void encode(Object value, Object context) {
    // The value must be an ImageInfoRecord and the context an ObjectEncoderContext; any other type
    // fails with a ClassCastException.
    ImageInfoRecord imageInfo = (ImageInfoRecord) value;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
    throw null;
  }

  private ImageInfoEncoder() {
  }
}
