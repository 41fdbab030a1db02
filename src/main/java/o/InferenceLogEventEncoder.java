package o;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

/**
 * Encodes an InferenceLogEvent as three fields; the single shared INSTANCE is used because the
 * constructor is private.
 */
final class InferenceLogEventEncoder implements ObjectEncoder<InferenceLogEvent> {
    final static InferenceLogEventEncoder INSTANCE = new InferenceLogEventEncoder();

    private final static FieldDescriptor inferenceKey;

    private final static FieldDescriptor paramsKey;

    private final static FieldDescriptor imageInfoKey;

    static {
        // Tags 1, 2 and 3 set each field's number in the protobuf encoding, so changing one breaks
        // reading of data already encoded.
        FieldDescriptor.Builder inferenceBuilder = FieldDescriptor.builder ( "inferenceCommonLogEvent" );
        AtProtobuf inferenceTag = new AtProtobuf ();
        inferenceTag.tag ( 1 );
        inferenceKey = inferenceBuilder.withProperty ( inferenceTag.build () ).build ();

        FieldDescriptor.Builder paramsBuilder = FieldDescriptor.builder ( "params" );
        AtProtobuf paramsTag = new AtProtobuf ();
        paramsTag.tag ( 2 );
        paramsKey = paramsBuilder.withProperty ( paramsTag.build () ).build ();

        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder ( "imageInfo" );
        AtProtobuf imageInfoTag = new AtProtobuf ();
        imageInfoTag.tag ( 3 );
        imageInfoKey = imageInfoBuilder.withProperty ( imageInfoTag.build () ).build ();
    }

    private InferenceLogEventEncoder() { }

    @Override
    public final void encode( InferenceLogEvent logEvent , ObjectEncoderContext session ) {
        // Always throws a NullPointerException.
        throw null;
    }
}
