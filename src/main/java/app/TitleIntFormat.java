/*
 * Protobuf object encoder for TitleIntRecord that declares three fields with fixed tags:
 * inferenceCommonLogEvent as 1, options as 2 and imageInfo as 3. Each FieldDescriptor is built
 * once in the static block from a builder and an AtProtobuf tag. encode casts its two arguments to
 * the record and encoder context types, so a value of another type fails with ClassCastException
 * before the throw, and no descriptor is written to the context.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class TitleIntFormat implements ObjectEncoder {
    static final TitleIntFormat INSTANCE = new TitleIntFormat();
    /**
     * Built in tag order, not in declaration order: inferenceLog first with 1, options with 2,
     * imageInfo last with 3.
     */
    private static final FieldDescriptor options;
    private static final FieldDescriptor inferenceLog;
    private static final FieldDescriptor imageInfo;

    static {
        FieldDescriptor.Builder inferenceLogBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf inferenceLogTag = new AtProtobuf();
        inferenceLogTag.tag(1);
        inferenceLog = inferenceLogBuilder.withProperty(inferenceLogTag.build()).build();
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        AtProtobuf optionsTag = new AtProtobuf();
        optionsTag.tag(2);
        options = optionsBuilder.withProperty(optionsTag.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        AtProtobuf imageInfoTag = new AtProtobuf();
        imageInfoTag.tag(3);
        imageInfo = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        // A value that is not a TitleIntRecord fails here with ClassCastException, ahead of the
        // NullPointerException below.
        TitleIntRecord record = (TitleIntRecord) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }

    private TitleIntFormat() {
    }
}
