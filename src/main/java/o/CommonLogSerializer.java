package o;

final class CommonLogSerializer implements ValueEncoder {
    static final CommonLogSerializer INSTANCE = new CommonLogSerializer();

    private static final EncodedField inferenceCommonLogEventType;
    private static final EncodedField imageInfoType;

    static {
        // Field numbers: inferenceCommonLogEvent is 1 and imageInfo is 2.
        EncodedField.Builder inferenceBuilder = EncodedField.builder("inferenceCommonLogEvent");
        ProtoTag inferenceTag = new ProtoTag();
        inferenceTag.setTag(1);
        inferenceCommonLogEventType = inferenceBuilder.withProperty(inferenceTag.build()).build();
        EncodedField.Builder imageInfoBuilder = EncodedField.builder("imageInfo");
        ProtoTag imageInfoTag = new ProtoTag();
        imageInfoTag.setTag(2);
        imageInfoType = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
    }

    @Override
    public final void encode(Object src_arg,
                             Object contextArg) {
        LogEvent src = (LogEvent) src_arg;
        EncoderContext context = (EncoderContext) contextArg;
        // Always throws NullPointerException; wrong argument types fail earlier with
        // ClassCastException.
        throw null;
    }

    private CommonLogSerializer() {}
}
