package o;

/**
 * Singleton encoder for MetricSamples. The tags 1, 2 and 3 fix each field's position in the
 * encoded form, so changing one breaks data already encoded with it.
 */
final class MetricSamplesEncoder implements ValueEncoder {
    static final MetricSamplesEncoder INSTANCE = new MetricSamplesEncoder();
    private static final FieldKey numSamplesKey;
    private static final FieldKey errorCodeKey;
    private static final FieldKey metricResultsKey;
    
    /**
     * Both arguments are cast right away, so passing any other types fails with
     * ClassCastException.
     */
    @Override
    public final void encode(final Object o, final Object o2) {
        final MetricSamples metricSamples = (MetricSamples)o;
        final EncoderContext encoderContext = (EncoderContext)o2;
        throw null;
    }
    
    static {
        // Keys are built once, when the class loads, and shared by every encode call.
        final FieldKey.Builder numSamplesBuilder = FieldKey.builder("numSamples");
        final TagBuilder numSamplesTag = new TagBuilder();
        numSamplesTag.tag(1);
        numSamplesKey = numSamplesBuilder.property(numSamplesTag.build()).build();
        final FieldKey.Builder errorCodeBuilder = FieldKey.builder("errorCode");
        final TagBuilder errorCodeTag = new TagBuilder();
        errorCodeTag.tag(2);
        errorCodeKey = errorCodeBuilder.property(errorCodeTag.build()).build();
        final FieldKey.Builder metricResultsBuilder = FieldKey.builder("metricResults");
        final TagBuilder metricResultsTag = new TagBuilder();
        metricResultsTag.tag(3);
        metricResultsKey = metricResultsBuilder.property(metricResultsTag.build()).build();
    }

    private MetricSamplesEncoder() {
    }
}
