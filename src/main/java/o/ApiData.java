package o;

/** The ML Kit log record that ApiDescriptor writes (fields api). */
final class ApiData {
}
