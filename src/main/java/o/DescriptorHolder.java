package o;

/**
 * Singleton encoder that ties each field name to a fixed tag number. The private constructor keeps
 * INSTANCE the only instance.
 */
final class DescriptorHolder implements ObjectEncoder {

  static final DescriptorHolder INSTANCE = new DescriptorHolder();
  private static final FieldDescriptor durationMsDescriptor;
  private static final FieldDescriptor detectorOptionsDescriptor;
  private static final FieldDescriptor eventTypeDescriptor;
  private static final FieldDescriptor errorCodeDescriptor;

  static {
    // Tags run 1 to 4, one per field name, and are attached as a built property. Every descriptor
    // must keep a distinct number.
    FieldDescriptor.Builder keyBuilder = FieldDescriptor.builder("durationMs");
    TagWriter tagWriter = new TagWriter();
    tagWriter.writeTag(1);
    durationMsDescriptor = keyBuilder.withProperty(tagWriter.toBytes()).build();
    FieldDescriptor.Builder keyBuilder1 = FieldDescriptor.builder("detectorOptions");
    TagWriter tagWriter1 = new TagWriter();
    tagWriter1.writeTag(2);
    detectorOptionsDescriptor = keyBuilder1.withProperty(tagWriter1.toBytes()).build();
    FieldDescriptor.Builder keyBuilder2 = FieldDescriptor.builder("eventType");
    TagWriter tagWriter2 = new TagWriter();
    tagWriter2.writeTag(3);
    eventTypeDescriptor = keyBuilder2.withProperty(tagWriter2.toBytes()).build();
    FieldDescriptor.Builder keyBuilder3 = FieldDescriptor.builder("errorCode");
    TagWriter tagWriter3 = new TagWriter();
    tagWriter3.writeTag(4);
    errorCodeDescriptor = keyBuilder3.withProperty(tagWriter3.toBytes()).build();
  }

  private DescriptorHolder() {}

  @Override
  public final void encode(Object obj, Object callback) {
    Request event = (Request) obj;
    ObjectEncoderContext callback2 = (ObjectEncoderContext) callback;
    throw null;
  }
}
