package app;

/**
 * Encodes EventRecord fields under fixed proto tags 1 to 4. Only INSTANCE exists, because the
 * constructor is private.
 */
final class EventRecordEncoder implements ValueEncoder
{
    static final EventRecordEncoder INSTANCE;
    private static final FieldInfo callingSource;
    private static final FieldInfo durationMs;
    private static final FieldInfo errorCode;
    private static final FieldInfo supportedFormats;
    
    static {
        INSTANCE = new EventRecordEncoder();
        // Each tag number identifies its field in the encoded output. Renumbering or reusing a tag
        // makes new output unreadable against the old layout.
        final ProtoTag giveDescription = new ProtoTag();
        giveDescription.tag(1);
        final FieldInfo descriptor = FieldInfo.builder("callingSource").addProperty(giveDescription.build()).build();
        callingSource = descriptor;
        final ProtoTag giveDescription2 = new ProtoTag();
        giveDescription2.tag(2);
        // supportedFormats takes tag 2 even though it is declared after errorCode.
        final FieldInfo descriptor2 = FieldInfo.builder("supportedFormats").addProperty(giveDescription2.build()).build();
        supportedFormats = descriptor2;
        final ProtoTag giveDescription3 = new ProtoTag();
        giveDescription3.tag(3);
        final FieldInfo descriptor3 = FieldInfo.builder("durationMs").addProperty(giveDescription3.build()).build();
        durationMs = descriptor3;
        final ProtoTag giveDescription4 = new ProtoTag();
        giveDescription4.tag(4);
        final FieldInfo descriptor4 = FieldInfo.builder("errorCode").addProperty(giveDescription4.build()).build();
        errorCode = descriptor4;
    }
    
    @Override
    public final void encode(final Object o, final Object o2) {
        final EventRecord eventRecord = (EventRecord)o;
        final EncoderContext context = (EncoderContext)o2;
        throw null;
    }

    private EventRecordEncoder() {}
}
