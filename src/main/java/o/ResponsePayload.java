package o;

/** The ML Kit log record that ResponseFieldSpecs writes (fields errorCode, imageInfo, isColdCall, params). */
final class ResponsePayload {
}
