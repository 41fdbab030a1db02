/*
 * Singleton Firebase ObjectEncoder for DetectorOptions. A static block builds one descriptor that
 * pairs the name optionsType with protobuf tag 1. encode casts its arguments and then throws a
 * NullPointerException, so nothing is written to the context.
 */
package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class OptionsDescriptorHolder implements ObjectEncoder {

  static final OptionsDescriptorHolder INSTANCE = new OptionsDescriptorHolder();
  private static final FieldDescriptor optionsTypeDescriptor;

  static {
    // The descriptor is built once, at class load, before INSTANCE can be used.
    FieldDescriptor.Builder keyBuilder = FieldDescriptor.builder("optionsType");
    AtProtobuf tagWriter = new AtProtobuf();
    tagWriter.tag(1);
    optionsTypeDescriptor = keyBuilder.withProperty(tagWriter.build()).build();
  }

  private OptionsDescriptorHolder() {}

  @Override
  public final void encode(Object obj, Object callback) {
    DetectorOptions event = (DetectorOptions) obj;
    ObjectEncoderContext callback2 = (ObjectEncoderContext) callback;
    throw null;
  }
}
