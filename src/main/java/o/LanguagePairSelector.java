package o;

/**
 * Encoder for LanguagePair with source and target field keys, each fixed to a proto tag.
 */
final class LanguagePairSelector implements ValueEncoder {
    static final LanguagePairSelector INSTANCE = new LanguagePairSelector();
    private static final FieldKey sourceSelector;
    private static final FieldKey targetSelector;

    @Override
    public final void encode(Object value, Object context) {
        LanguagePair pair = (LanguagePair) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    private LanguagePairSelector() {
    }

    static {
        // Tags 1 and 2 are the wire field numbers. Changing them alters the encoded layout both
        // ends must agree on.
        FieldKey.Builder sourceBuilder = FieldKey.builder("sourceLanguage");
        ProtoTag sourceTag = new ProtoTag();
        sourceTag.tag(1);
        sourceSelector = sourceBuilder.withProperty(sourceTag.build()).build();
        FieldKey.Builder targetBuilder = FieldKey.builder("targetLanguage");
        ProtoTag targetTag = new ProtoTag();
        targetTag.tag(2);
        targetSelector = targetBuilder.withProperty(targetTag.build()).build();
    }
}
