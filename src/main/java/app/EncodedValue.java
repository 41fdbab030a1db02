package app;

/** The ML Kit log record that ErrorCodeEncoder writes (fields errorCode). */
final class EncodedValue {
}
