package app;

final class EventErrorHandler implements Encoder {
    /**
     * Single shared instance; the constructor is private.
     */
    static final EventErrorHandler INSTANCE = new EventErrorHandler();
    private static final FieldSpec OPTIONS_FIELD;
    private static final FieldSpec EVENT_TYPE_FIELD;
    private static final FieldSpec ERROR_CODE_FIELD;

    static {
        // Options, eventType and errorCode get tags 1, 2 and 3, each built from its own
        // TagBuilder.
        FieldSpec.Builder optionsBuilder = FieldSpec.builder("options");
        TagBuilder optionsTag = new TagBuilder();
        optionsTag.tag(1);
        OPTIONS_FIELD = optionsBuilder.withProperty(optionsTag.build()).build();
        FieldSpec.Builder eventTypeBuilder = FieldSpec.builder("eventType");
        TagBuilder eventTypeTag = new TagBuilder();
        eventTypeTag.tag(2);
        EVENT_TYPE_FIELD = eventTypeBuilder.withProperty(eventTypeTag.build()).build();
        FieldSpec.Builder errorCodeBuilder = FieldSpec.builder("errorCode");
        TagBuilder errorCodeTag = new TagBuilder();
        errorCodeTag.tag(3);
        ERROR_CODE_FIELD = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        // The value must be an EventRecord and the context an EncoderContext, or these casts throw
        // ClassCastException.
        EventRecord record = (EventRecord) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    private EventErrorHandler() {
    }
}
