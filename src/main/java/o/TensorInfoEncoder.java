/*
 * Defines protobuf field descriptors for a tensor's type (field 1) and dims (field 2), built once
 * when the class loads. It provides one shared encoder instance for TensorInfo values.
 */
package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class TensorInfoEncoder implements ObjectEncoder {
  /**
   * The constructor is private, so this is the only instance.
   */
  static final TensorInfoEncoder INSTANCE = new TensorInfoEncoder();

  private static final FieldDescriptor TYPE_DESCRIPTOR;

  private static final FieldDescriptor DIMS_DESCRIPTOR;

  static {
    // Each descriptor pairs a field name with an AtProtobuf tag that gives its protobuf field
    // number.
    FieldDescriptor.Builder typeBuilder = FieldDescriptor.builder("type");
    AtProtobuf typeTag = new AtProtobuf();
    typeTag.tag(1);
    TYPE_DESCRIPTOR = typeBuilder.withProperty(typeTag.build()).build();

    FieldDescriptor.Builder dimsBuilder = FieldDescriptor.builder("dims");
    AtProtobuf dimsTag = new AtProtobuf();
    dimsTag.tag(2);
    DIMS_DESCRIPTOR = dimsBuilder.withProperty(dimsTag.build()).build();
  }

  @Override
  public final void encode(Object value, Object context) {
    // Passing anything other than a TensorInfo fails with a ClassCastException.
    TensorInfo tensorInfo = (TensorInfo) value;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
    throw null;
  }

  private TensorInfoEncoder() {
  }
}
