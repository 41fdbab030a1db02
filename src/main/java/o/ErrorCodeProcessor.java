package o;

/**
 * Singleton processor for ErrorCode values; errorCode is bound to tag 1 and durationMs to tag 2.
 */
final class ErrorCodeProcessor implements Processor {
    static final ErrorCodeProcessor INSTANCE = new ErrorCodeProcessor();
    private static final PropertyDescriptor ERROR_CODE_KEY;
    private static final PropertyDescriptor DURATION_MS_KEY;

    static {
        PropertyDescriptor.Builder errorCodeBuilder = PropertyDescriptor.of("errorCode");
        ValueWriter errorCodeWriter = new ValueWriter();
        errorCodeWriter.writeInt(1);
        ERROR_CODE_KEY = errorCodeBuilder.bind(errorCodeWriter.toObject()).build();
        PropertyDescriptor.Builder durationBuilder = PropertyDescriptor.of("durationMs");
        ValueWriter durationWriter = new ValueWriter();
        durationWriter.writeInt(2);
        DURATION_MS_KEY = durationBuilder.bind(durationWriter.toObject()).build();
    }

    @Override
    public final void process(Object obj, Object obj2) {
        final ErrorCode drawable = (ErrorCode) obj;
        final Emitter focus = (Emitter) obj2;
        throw null;
    }

    /**
     * Private so INSTANCE remains the only instance.
     */
    private ErrorCodeProcessor() {}
}
