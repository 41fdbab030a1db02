package app;

/**
 * Stateless singleton, because the constructor is private. The field descriptors are built once in
 * the static block.
 */
final class DetectorEventEncoder implements FieldEncoder {
    static final DetectorEventEncoder INSTANCE = new DetectorEventEncoder();
    private static final FieldInfo DETECTOR_OPTIONS;
    private static final FieldInfo EVENT_TYPE;
    private static final FieldInfo ERROR_CODE;

    static {
        // Tags 1, 2 and 3 number detectorOptions, eventType and errorCode in the encoded output.
        // They must stay unique, and changing one changes what earlier readers decode.
        FieldInfo.Builder detectorOptionsField = FieldInfo.builder("detectorOptions");
        ProtoTagBuilder detectorOptionsTag = new ProtoTagBuilder();
        detectorOptionsTag.tag(1);
        DETECTOR_OPTIONS = detectorOptionsField.withProperty(detectorOptionsTag.build()).build();
        FieldInfo.Builder eventTypeField = FieldInfo.builder("eventType");
        ProtoTagBuilder eventTypeTag = new ProtoTagBuilder();
        eventTypeTag.tag(2);
        EVENT_TYPE = eventTypeField.withProperty(eventTypeTag.build()).build();
        FieldInfo.Builder errorCodeField = FieldInfo.builder("errorCode");
        ProtoTagBuilder errorCodeTag = new ProtoTagBuilder();
        errorCodeTag.tag(3);
        ERROR_CODE = errorCodeField.withProperty(errorCodeTag.build()).build();
    }

    @Override
    public final void encode(Object o1, Object o2) {
        DetectorEvent event = (DetectorEvent) o1;
        EncoderOutput output = (EncoderOutput) o2;
        throw null;
    }

    private DetectorEventEncoder() {
    }
}
