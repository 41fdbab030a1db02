package o;

final class PrimaryBackground implements PressedItem {
    static final PrimaryBackground INSTANCE = new PrimaryBackground();
    private static final FieldKey DETECTION_TYPE;

    static {
        FieldKey.Builder detectionTypeBuilder = FieldKey.builder("detectionType");
        ProtoTag detectionTypeTag = new ProtoTag();
        detectionTypeTag.tag(1);
        DETECTION_TYPE = detectionTypeBuilder.withProperty(detectionTypeTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object target) {
        DetectionEvent event = (DetectionEvent) value;
        WriterContext context = (WriterContext) target;
        throw null;
    }

    /**
     * Private constructor, so INSTANCE is the only instance.
     */
    private PrimaryBackground() {}
}
