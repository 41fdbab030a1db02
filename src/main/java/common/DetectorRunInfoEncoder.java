/*
 * Singleton ObjectEncoder for DetectorRunInfo values. Its static block prepares the field
 * descriptors detectorOptions, errorCode and durationMs, tagged 1, 2 and 3 for protobuf.
 */
package common;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class DetectorRunInfoEncoder implements ObjectEncoder {
    static final DetectorRunInfoEncoder INSTANCE = new DetectorRunInfoEncoder();
    private static final FieldDescriptor DETECTOR_OPTIONS_FIELD;
    private static final FieldDescriptor ERROR_CODE_FIELD;
    private static final FieldDescriptor DURATION_MS_FIELD;

    private DetectorRunInfoEncoder() {
    }

    @Override // common.ValueEncoder
    public final void encode(Object obj, Object obj2) {
        // Both arguments arrive as Object and are cast, so arguments of other types raise
        // ClassCastException here.
        DetectorRunInfo info = (DetectorRunInfo) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // Each descriptor is built the same way: a named builder receives an AtProtobuf property
        // carrying the field's tag. Tags must stay distinct and unchanged so that protobuf data
        // written earlier still decodes.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("detectorOptions");
        AtProtobuf tag = new AtProtobuf();
        tag.tag(1);
        DETECTOR_OPTIONS_FIELD = builder.withProperty(tag.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("errorCode");
        AtProtobuf tag2 = new AtProtobuf();
        tag2.tag(2);
        ERROR_CODE_FIELD = builder2.withProperty(tag2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("durationMs");
        AtProtobuf tag3 = new AtProtobuf();
        tag3.tag(3);
        DURATION_MS_FIELD = builder3.withProperty(tag3.build()).build();
    }
}
