package o;

/**
 * Singleton processor for DetectorOptions values; detectorOptions is bound to tag 1 and errorCode
 * to tag 2.
 */
final class DetectorProcessor implements Processor {
    static final DetectorProcessor INSTANCE = new DetectorProcessor();
    private static final PropertyDescriptor DETECTOR_OPTIONS_KEY;
    private static final PropertyDescriptor ERROR_CODE_KEY;

    static {
        PropertyDescriptor.Builder optionsBuilder = PropertyDescriptor.of("detectorOptions");
        IntValueWriter optionsWriter = new IntValueWriter();
        optionsWriter.writeInt(1);
        DETECTOR_OPTIONS_KEY = optionsBuilder.bind(optionsWriter.toObject()).build();
        PropertyDescriptor.Builder errorCodeBuilder = PropertyDescriptor.of("errorCode");
        IntValueWriter errorCodeWriter = new IntValueWriter();
        errorCodeWriter.writeInt(2);
        ERROR_CODE_KEY = errorCodeBuilder.bind(errorCodeWriter.toObject()).build();
    }

    @Override
    public final void process(Object obj, Object obj2) {
        final DetectorOptions model = (DetectorOptions) obj;
        final Emitter focus = (Emitter) obj2;
        throw null;
    }

    /**
     * Private so INSTANCE remains the only instance.
     */
    private DetectorProcessor() {}
}
