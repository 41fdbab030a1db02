package o;

/** The ML Kit log record that DeviceInfoKeys writes (fields deviceInfos, errorInfo). */
final class DeviceInfoRecord {
}
