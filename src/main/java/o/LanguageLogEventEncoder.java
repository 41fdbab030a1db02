package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class LanguageLogEventEncoder implements ObjectEncoder {
    static final LanguageLogEventEncoder INSTANCE;
    private static final FieldDescriptor INFERENCE_LOG;
    private static final FieldDescriptor LANGUAGE;

    public final void encode(Object obj, Object obj2) {
        LanguageLogEvent event = (LanguageLogEvent) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }

    private LanguageLogEventEncoder() {
    }

    static {
        LanguageLogEventEncoder logSelectors = new LanguageLogEventEncoder();
        INSTANCE = logSelectors;
        FieldDescriptor.Builder builder = FieldDescriptor.builder("language");
        AtProtobuf tag = new AtProtobuf();
        // Tags 1 and 2 number "language" and "inferenceCommonLogEvent" in the encoded output;
        // changing them changes the encoded form.
        tag.tag(1);
        LANGUAGE = builder.withProperty(tag.build()).build();
        builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        tag = new AtProtobuf();
        tag.tag(2);
        INFERENCE_LOG = builder.withProperty(tag.build()).build();
    }
}
