package app;

/**
 * Singleton encoder for MetricsBatch. Its field keys carry tags 1, 2 and 3 for numSamples,
 * errorCode and metricResults.
 */
final class MetricsBatchEncoder implements ValueEncoder {
    static final MetricsBatchEncoder INSTANCE = new MetricsBatchEncoder();
    private static final FieldKey numSamplesKey;
    private static final FieldKey errorCodeKey;
    private static final FieldKey metricResultsKey;

    static {
        FieldKey.Builder numSamplesBuilder = FieldKey.builder("numSamples");
        FieldTag numSamplesTag = new FieldTag();
        numSamplesTag.tag(1);
        numSamplesKey = numSamplesBuilder.withProperty(numSamplesTag.build()).build();
        FieldKey.Builder errorCodeBuilder = FieldKey.builder("errorCode");
        FieldTag errorCodeTag = new FieldTag();
        errorCodeTag.tag(2);
        errorCodeKey = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        FieldKey.Builder metricResultsBuilder = FieldKey.builder("metricResults");
        FieldTag metricResultsTag = new FieldTag();
        metricResultsTag.tag(3);
        metricResultsKey = metricResultsBuilder.withProperty(metricResultsTag.build()).build();
    }

    private MetricsBatchEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) {
        MetricsBatch batch = (MetricsBatch) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
