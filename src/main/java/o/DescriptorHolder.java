/*
 * Singleton Firebase ObjectEncoder for Request objects. A static block builds four field
 * descriptors once, at class load, before INSTANCE can be used. Each descriptor pairs a field name
 * (durationMs, detectorOptions, eventType, errorCode) with a protobuf tag, numbered 1 through 4 in
 * that order. encode casts its arguments to Request and ObjectEncoderContext and then throws a
 * NullPointerException.
 */
package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class DescriptorHolder implements ObjectEncoder {

  /**
   * The private constructor makes this the only instance.
   */
  static final DescriptorHolder INSTANCE = new DescriptorHolder();
  private static final FieldDescriptor durationMsDescriptor;
  private static final FieldDescriptor detectorOptionsDescriptor;
  private static final FieldDescriptor eventTypeDescriptor;
  private static final FieldDescriptor errorCodeDescriptor;

  static {
    // Each descriptor is built the same way: a name, plus an AtProtobuf property carrying its tag
    // number.
    FieldDescriptor.Builder keyBuilder = FieldDescriptor.builder("durationMs");
    AtProtobuf tagWriter = new AtProtobuf();
    tagWriter.tag(1);
    durationMsDescriptor = keyBuilder.withProperty(tagWriter.build()).build();
    FieldDescriptor.Builder keyBuilder1 = FieldDescriptor.builder("detectorOptions");
    AtProtobuf tagWriter1 = new AtProtobuf();
    tagWriter1.tag(2);
    detectorOptionsDescriptor = keyBuilder1.withProperty(tagWriter1.build()).build();
    FieldDescriptor.Builder keyBuilder2 = FieldDescriptor.builder("eventType");
    AtProtobuf tagWriter2 = new AtProtobuf();
    tagWriter2.tag(3);
    eventTypeDescriptor = keyBuilder2.withProperty(tagWriter2.build()).build();
    FieldDescriptor.Builder keyBuilder3 = FieldDescriptor.builder("errorCode");
    AtProtobuf tagWriter3 = new AtProtobuf();
    tagWriter3.tag(4);
    errorCodeDescriptor = keyBuilder3.withProperty(tagWriter3.build()).build();
  }

  private DescriptorHolder() {}

  @Override
  public final void encode(Object obj, Object callback) {
    Request event = (Request) obj;
    ObjectEncoderContext callback2 = (ObjectEncoderContext) callback;
    // Throwing null raises a NullPointerException, so no fields are written to the context.
    throw null;
  }
}
