package app;

final class FieldDescriptors implements FieldEncoder {
    private static final FieldSpec LANGUAGE;
    private static final FieldSpec ERROR_CODE;
    private static final FieldSpec DURATION_MS;
    /**
     * Single shared instance; the constructor is private.
     */
    static final FieldDescriptors INSTANCE;

    static {
        FieldDescriptors stabApiEventClientEventExtension = new FieldDescriptors();
        INSTANCE = stabApiEventClientEventExtension;
        // Tag numbers: language 1, durationMs 2, errorCode 3, built once at class load; the field
        // declarations list ERROR_CODE before DURATION_MS.
        FieldSpec.Builder read = FieldSpec.builder("language");
        TagSpec tag = new TagSpec();
        tag.tag(1);
        LANGUAGE = read.with(tag.build()).build();
        FieldSpec.Builder read2 = FieldSpec.builder("durationMs");
        TagSpec tag2 = new TagSpec();
        tag2.tag(2);
        DURATION_MS = read2.with(tag2.build()).build();
        FieldSpec.Builder read3 = FieldSpec.builder("errorCode");
        TagSpec tag3 = new TagSpec();
        tag3.tag(3);
        ERROR_CODE = read3.with(tag3.build()).build();
    }

    private FieldDescriptors() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        UsageRecord record = (UsageRecord) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        throw null;
    }
}
