/*
 * Supplies a singleton protobuf object encoder for SupportedFormatsEvent values. A static block
 * builds four field descriptors at class load: callingSource as tag 1, supportedFormats as tag 2,
 * durationMs as tag 3 and errorCode as tag 4. The encode method first casts its arguments to
 * SupportedFormatsEvent and ObjectEncoderContext, so a mismatched argument type fails with
 * ClassCastException.
 */
package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class SupportedFormatsEventEncoder implements ObjectEncoder {
    /**
     * Sole instance, reachable because the constructor is private.
     */
    static final SupportedFormatsEventEncoder INSTANCE = new SupportedFormatsEventEncoder();
    private static final FieldDescriptor callingSource;
    private static final FieldDescriptor supportedFormats;
    private static final FieldDescriptor durationMs;
    private static final FieldDescriptor errorCode;

    static {
        // Every field follows the same steps: start a builder with the field name, build an
        // AtProtobuf tag, then attach it as the descriptor's property.
        FieldDescriptor.Builder callingSourceBuilder = FieldDescriptor.builder("callingSource");
        AtProtobuf callingSourceTag = new AtProtobuf();
        callingSourceTag.tag(1);
        callingSource = callingSourceBuilder.withProperty(callingSourceTag.build()).build();
        FieldDescriptor.Builder formatsBuilder = FieldDescriptor.builder("supportedFormats");
        AtProtobuf formatsTag = new AtProtobuf();
        formatsTag.tag(2);
        supportedFormats = formatsBuilder.withProperty(formatsTag.build()).build();
        // Tag numbers 1 to 4 follow the declaration order; adding a field needs a tag not used
        // here.
        FieldDescriptor.Builder durationBuilder = FieldDescriptor.builder("durationMs");
        AtProtobuf durationTag = new AtProtobuf();
        durationTag.tag(3);
        durationMs = durationBuilder.withProperty(durationTag.build()).build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(4);
        errorCode = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        SupportedFormatsEvent event = (SupportedFormatsEvent) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    private SupportedFormatsEventEncoder() {}
}
