package app;

/** The ML Kit log record that MetricsBatchEncoder writes (fields numSamples, errorCode, metricResults). */
final class MetricsBatch {
}
