package app;

/** The ML Kit log record that BenchmarkEncoder writes (fields name, stages, runMiniBenchmark). */
final class Benchmark {
}
