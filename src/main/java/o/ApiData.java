package o;

/** The ML Kit log record that ApiDataEncoder writes (fields api). */
final class ApiData {
}
