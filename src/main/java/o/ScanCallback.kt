/*
 * Defines the listener a scan job reports to: found and updated devices, connection checks, thrown
 * errors and stops with a reason. ScanResult exposes a found device's advertisement, name,
 * manufacturer id, distance and raw record. Its withPattern gives a result tied to a Pattern.
 * ScanError pairs each stop reason with a ready-made Throwable.
 */
package o

import java.util.concurrent.CancellationException

public interface ScanCallback {
    public fun onDeviceChecked(scanJob: ScanJob, isValidConnection: Boolean)

    public fun onDeviceFound(scanJob: ScanJob, result: ScanResult)

    public fun onDeviceUpdated(scanJob: ScanJob, result: ScanResult)

    public fun onScanError(scanJob: ScanJob, throwable: Throwable)

    public fun onScanFailed(scanJob: ScanJob, reason: ScanError)

    public interface ScanResult {
        public fun advertisement(): Advertisement

        public fun decode(codec: Codec): TimeoutJob<DecodedRecord>

        public fun details(): DeviceDetails

        public fun distance(): Double

        public fun extras(): Extras?

        public fun isSupported(): Boolean

        public fun manufacturerId(): Int

        public fun name(): String?

        public fun pattern(): Pattern?

        public fun scanRecord(): ByteArray

        public fun withPattern(pattern: Pattern): ScanResult
    }

    /**
     * Each throwable is built once with its constant, so every report of the same reason shares
     * one exception instance.
     */
    public enum class ScanError(@JvmField public val throwable: Throwable) {
        JobTimeout(ScanTimeoutException("Scan Timed out")),
        Disabled(ScanDisabledException()),
        LostPermissions(ScanPermissionException()),
        StoppedByUser(CancellationException("Stopped by user")),
        Unknown(ScanUnknownException("Scan stopped due to unknown reason"));
    }
}
