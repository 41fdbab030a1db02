package o;

/**
 * Encodes an InferenceLogEvent as three fields; the single shared INSTANCE is used because the
 * constructor is private.
 */
final class ItemPresenter implements ValueEncoder<InferenceLogEvent, EncoderContext> {
    final static ItemPresenter INSTANCE = new ItemPresenter();

    private final static FieldSpec inferenceKey;

    private final static FieldSpec paramsKey;

    private final static FieldSpec imageInfoKey;

    static {
        // Tags 1, 2 and 3 set each field's number in the protobuf encoding, so changing one breaks
        // reading of data already encoded.
        FieldSpec.Builder inferenceBuilder = FieldSpec.builder ( "inferenceCommonLogEvent" );
        ProtobufTagBuilder inferenceTag = new ProtobufTagBuilder ();
        inferenceTag.tag ( 1 );
        inferenceKey = inferenceBuilder.withProperty ( inferenceTag.build () ).build ();

        FieldSpec.Builder paramsBuilder = FieldSpec.builder ( "params" );
        ProtobufTagBuilder paramsTag = new ProtobufTagBuilder ();
        paramsTag.tag ( 2 );
        paramsKey = paramsBuilder.withProperty ( paramsTag.build () ).build ();

        FieldSpec.Builder imageInfoBuilder = FieldSpec.builder ( "imageInfo" );
        ProtobufTagBuilder imageInfoTag = new ProtobufTagBuilder ();
        imageInfoTag.tag ( 3 );
        imageInfoKey = imageInfoBuilder.withProperty ( imageInfoTag.build () ).build ();
    }

    private ItemPresenter() { }

    @Override
    public final void encode( InferenceLogEvent logEvent , EncoderContext session ) {
        // Always throws a NullPointerException.
        throw null;
    }
}
