/*
 * Encoder singleton for LogEvent objects that describes two protobuf fields:
 * inferenceCommonLogEvent with tag 1 and imageInfo with tag 2. The two descriptors are built once,
 * in the static initializer. encode receives the event and an ObjectEncoderContext as untyped
 * arguments and casts them to those types.
 */
package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class CommonLogSerializer implements ObjectEncoder {
    static final CommonLogSerializer INSTANCE = new CommonLogSerializer();

    private static final FieldDescriptor inferenceCommonLogEventType;
    private static final FieldDescriptor imageInfoType;

    static {
        // Each descriptor pairs a field name with an AtProtobuf property carrying its wire tag.
        // The tags must stay distinct and unchanged, because protobuf readers match fields by tag
        // number.
        FieldDescriptor.Builder inferenceBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf inferenceTag = new AtProtobuf();
        inferenceTag.tag(1);
        inferenceCommonLogEventType = inferenceBuilder.withProperty(inferenceTag.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        AtProtobuf imageInfoTag = new AtProtobuf();
        imageInfoTag.tag(2);
        imageInfoType = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
    }

    @Override
    public final void encode(Object src_arg,
                             Object contextArg) {
        LogEvent src = (LogEvent) src_arg;
        ObjectEncoderContext context = (ObjectEncoderContext) contextArg;
        throw null;
    }

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private CommonLogSerializer() {}
}
