package app;

final class StageInfoWriter implements ObjectWriter {

    private static final FieldSpec stageIdColumn;
    private static final FieldSpec deviceColumn;

    /**
     * Single shared instance; the private constructor stops others being made.
     */
    static final StageInfoWriter INSTANCE = new StageInfoWriter();

    static {
        // Tags 1 and 2 bind stageId and device to fixed field numbers.
        FieldSpec.Builder stageIdBuilder = FieldSpec.builder("stageId");
        TagBuilder stageIdTag = new TagBuilder();
        stageIdTag.tag(1);
        stageIdColumn = stageIdBuilder.withProperty(stageIdTag.build()).build();
        FieldSpec.Builder deviceBuilder = FieldSpec.builder("device");
        TagBuilder deviceTag = new TagBuilder();
        deviceTag.tag(2);
        deviceColumn = deviceBuilder.withProperty(deviceTag.build()).build();
    }

    @Override
    public final void write(Object obj, Object obj2) {
        StageInfo info = (StageInfo) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }

    private StageInfoWriter() {
    }
}
