/*
 * Singleton Firebase ObjectEncoder for ScanEvent values that declares four fields:
 * supportedFormats, durationMs, errorCode and allowManualInput. The descriptors are built once in
 * the static initializer and shared by every use of INSTANCE.
 */
package core;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class ScanEventEncoder implements ObjectEncoder {
  static final ScanEventEncoder INSTANCE = new ScanEventEncoder();
  private static final FieldDescriptor SUPPORTED_FORMATS;
  private static final FieldDescriptor ERROR_CODE;
  private static final FieldDescriptor DURATION_MS;

  private static final FieldDescriptor ALLOW_MANUAL_INPUT;

  static {
    // Each descriptor pairs a field name with an AtProtobuf tag property, which gives the field
    // numbers 1 to 4 that a protobuf encoder writes; name-based encoders use the names as keys.
    FieldDescriptor.Builder builder =
        FieldDescriptor.builder("supportedFormats");
    AtProtobuf tag = new AtProtobuf();
    tag.tag(1);
    SUPPORTED_FORMATS = builder.withProperty(tag.build()).build();
    FieldDescriptor.Builder durationBuilder = FieldDescriptor.builder("durationMs");
    AtProtobuf durationTag = new AtProtobuf();
    durationTag.tag(2);
    DURATION_MS = durationBuilder.withProperty(durationTag.build()).build();
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    AtProtobuf errorCodeTag = new AtProtobuf();
    errorCodeTag.tag(3);
    ERROR_CODE = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    FieldDescriptor.Builder manualInputBuilder = FieldDescriptor.builder("allowManualInput");
    AtProtobuf manualInputTag = new AtProtobuf();
    manualInputTag.tag(4);
    ALLOW_MANUAL_INPUT = manualInputBuilder.withProperty(manualInputTag.build()).build();
  }


  @Override
  public final void encode(Object value, Object context) {
    ScanEvent event = (ScanEvent) value;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
    throw null;

  }

  /**
   * The private constructor keeps INSTANCE the only instance.
   */
  private ScanEventEncoder() {}
}
