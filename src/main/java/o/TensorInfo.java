package o;

/** The ML Kit log record that TensorInfoEncoder writes (fields type, dims). */
final class TensorInfo {
}
