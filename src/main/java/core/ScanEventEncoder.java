package core;

/**
 * Encoder for ScanEvent values whose four fields are each keyed by a name plus a numeric tag
 * property.
 */
final class ScanEventEncoder implements ValueEncoder {
  static final ScanEventEncoder INSTANCE = new ScanEventEncoder();
  private static final FieldKey SUPPORTED_FORMATS;
  private static final FieldKey ERROR_CODE;
  private static final FieldKey DURATION_MS;

  private static final FieldKey ALLOW_MANUAL_INPUT;

  static {
    // Tags 1 to 4 follow the order supportedFormats, durationMs, errorCode, allowManualInput, not
    // the declaration order above. Changing a tag changes that field's key.
    FieldKey.Builder builder =
        FieldKey.builder("supportedFormats");
    TagBuilder tag = new TagBuilder();
    tag.setTag(1);
    SUPPORTED_FORMATS = builder.withProperty(tag.build()).build();
    FieldKey.Builder durationBuilder = FieldKey.builder("durationMs");
    TagBuilder durationTag = new TagBuilder();
    durationTag.setTag(2);
    DURATION_MS = durationBuilder.withProperty(durationTag.build()).build();
    FieldKey.Builder errorCodeBuilder = FieldKey.builder("errorCode");
    TagBuilder errorCodeTag = new TagBuilder();
    errorCodeTag.setTag(3);
    ERROR_CODE = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    FieldKey.Builder manualInputBuilder = FieldKey.builder("allowManualInput");
    TagBuilder manualInputTag = new TagBuilder();
    manualInputTag.setTag(4);
    ALLOW_MANUAL_INPUT = manualInputBuilder.withProperty(manualInputTag.build()).build();
  }


  @Override
  public final void encode(Object value, Object context) {
    ScanEvent event = (ScanEvent) value;
    EncoderContext encoderContext = (EncoderContext) context;
    throw null;

  }

  private ScanEventEncoder() {}
}
