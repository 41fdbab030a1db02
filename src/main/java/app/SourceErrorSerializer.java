/*
 * Describes how a SourceErrorInfo is encoded as a protobuf-style object through the Firebase
 * encoders library. The object has two fields, source tagged 1 and errorCode tagged 2. The
 * descriptors are built once when the class loads, and the single INSTANCE shares them, since the
 * constructor is private.
 */
package app;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

final class SourceErrorSerializer implements ObjectEncoder {
    static final SourceErrorSerializer INSTANCE = new SourceErrorSerializer();
    private static final FieldDescriptor SOURCE;
    private static final FieldDescriptor ERROR_CODE;

    static {
        // Tags identify fields in protobuf output, so each must stay unique and fixed.
        FieldDescriptor.Builder sourceBuilder = FieldDescriptor.builder("source");
        AtProtobuf sourceTag = new AtProtobuf();
        sourceTag.tag(1);
        SOURCE = sourceBuilder.withProperty(sourceTag.build()).build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(2);
        ERROR_CODE = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    }

    private SourceErrorSerializer() {
    }

    @Override // app.ValueEncoder
    public final void encode(Object value, Object output) {
        SourceErrorInfo sourceError = (SourceErrorInfo) value;
        ObjectEncoderContext context = (ObjectEncoderContext) output;
        throw null;
    }
}
