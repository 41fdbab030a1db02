package app;

/**
 * Single shared encoder. Tags are set explicitly, stageId as 1 and device as 2, so the order of
 * the field declarations does not matter.
 */
final class StageInfoEncoder implements ValueEncoder {
    private static final FieldInfo device;
    private static final FieldInfo stageId;
    static final StageInfoEncoder INSTANCE = new StageInfoEncoder();

    static {
        FieldInfo.Builder builder = FieldInfo.builder("stageId");
        ProtoTagBuilder tagBuilder = new ProtoTagBuilder();
        tagBuilder.tag(1);
        stageId = builder.withProperty(tagBuilder.build()).build();
        builder = FieldInfo.builder("device");
        tagBuilder = new ProtoTagBuilder();
        tagBuilder.tag(2);
        device = builder.withProperty(tagBuilder.build()).build();
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private StageInfoEncoder() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        StageInfo stageInfo = (StageInfo) value;
        EncoderContext context = (EncoderContext) encoderContext;
        throw null;
    }
}
