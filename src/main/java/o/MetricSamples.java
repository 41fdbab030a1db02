package o;

/** The ML Kit log record that MetricSamplesEncoder writes (fields numSamples, errorCode, metricResults). */
final class MetricSamples {
}
