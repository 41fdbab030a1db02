/*
 * Encodes a ResultRecord through the Firebase encoders ObjectEncoder interface, using one shared
 * instance and three field descriptors created once when the class loads.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

// Field descriptors used when encoding a result record.
final class ResultKeys implements ObjectEncoder {
    /**
     * The single shared instance; the private constructor prevents any other.
     */
    static final ResultKeys INSTANCE = new ResultKeys();
    private static final FieldDescriptor errorCodeKey;
    private static final FieldDescriptor imageInfoKey;
    private static final FieldDescriptor isColdCallKey;

    @Override // app.ValueEncoder
    public final void encode(Object value, Object output) {
        // The casts fail with ClassCastException if the value is not a ResultRecord or the output
        // is not an ObjectEncoderContext.
        ResultRecord record = (ResultRecord) value;
        ObjectEncoderContext context = (ObjectEncoderContext) output;
        throw null;
    }

    private ResultKeys() {
    }

    static {
        // Each descriptor pairs a field name with an AtProtobuf tag; tags 1, 2 and 3 become the
        // protobuf field numbers, so changing one changes the encoded output.
        FieldDescriptor.Builder read = FieldDescriptor.builder("errorCode");
        AtProtobuf protoTag = new AtProtobuf();
        protoTag.tag(1);
        errorCodeKey = read.withProperty(protoTag.build()).build();
        FieldDescriptor.Builder read2 = FieldDescriptor.builder("imageInfo");
        AtProtobuf protoTag2 = new AtProtobuf();
        protoTag2.tag(2);
        imageInfoKey = read2.withProperty(protoTag2.build()).build();
        FieldDescriptor.Builder read3 = FieldDescriptor.builder("isColdCall");
        AtProtobuf protoTag3 = new AtProtobuf();
        protoTag3.tag(3);
        isColdCallKey = read3.withProperty(protoTag3.build()).build();
    }
}
