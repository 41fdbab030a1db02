package o;

/**
 * Singleton encoder that ties optionsType to tag 1 through a built property. The private
 * constructor keeps INSTANCE the only instance.
 */
final class OptionsDescriptorHolder implements ObjectEncoder {

  static final OptionsDescriptorHolder INSTANCE = new OptionsDescriptorHolder();
  private static final FieldDescriptor optionsTypeDescriptor;

  static {
    FieldDescriptor.Builder keyBuilder = FieldDescriptor.builder("optionsType");
    TagWriter tagWriter = new TagWriter();
    tagWriter.writeTag(1);
    optionsTypeDescriptor = keyBuilder.withProperty(tagWriter.toBytes()).build();
  }

  private OptionsDescriptorHolder() {}

  @Override
  public final void encode(Object obj, Object callback) {
    DetectorOptions event = (DetectorOptions) obj;
    ObjectEncoderContext callback2 = (ObjectEncoderContext) callback;
    throw null;
  }
}
