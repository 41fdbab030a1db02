package common;

final class DetectorRunInfoEncoder implements ValueEncoder {
    static final DetectorRunInfoEncoder INSTANCE = new DetectorRunInfoEncoder();
    private static final EncodedField DETECTOR_OPTIONS_FIELD;
    private static final EncodedField ERROR_CODE_FIELD;
    private static final EncodedField DURATION_MS_FIELD;

    private DetectorRunInfoEncoder() {
    }

    @Override // common.ValueEncoder
    public final void encode(Object obj, Object obj2) {
        DetectorRunInfo info = (DetectorRunInfo) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }

    static {
        // Each field gets its own tag: 1 for detectorOptions, 2 for errorCode, 3 for durationMs.
        // Giving two names the same tag would make those fields indistinguishable once encoded.
        EncodedField.Builder builder = EncodedField.builder("detectorOptions");
        FieldTag tag = new FieldTag();
        tag.tag(1);
        DETECTOR_OPTIONS_FIELD = builder.withProperty(tag.build()).build();
        EncodedField.Builder builder2 = EncodedField.builder("errorCode");
        FieldTag tag2 = new FieldTag();
        tag2.tag(2);
        ERROR_CODE_FIELD = builder2.withProperty(tag2.build()).build();
        EncodedField.Builder builder3 = EncodedField.builder("durationMs");
        FieldTag tag3 = new FieldTag();
        tag3.tag(3);
        DURATION_MS_FIELD = builder3.withProperty(tag3.build()).build();
    }
}
