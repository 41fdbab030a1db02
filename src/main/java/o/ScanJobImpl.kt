/*
 * Runs one scan through a ScanScope, filters its results and stops it on request or after an
 * optional timeout. The constructor calls setTimeout, which marks the job running and starts the
 * scanner, so a new job is live at once. onScanResult reports only supported devices with one of
 * two names. When a pattern is set, a result must also pass a distance threshold and have a
 * decoded record containing the pattern.
 */
package o

import common.TextEncoding
import java.util.concurrent.CancellationException
import o.ScanCallback.ScanError
import o.ScanCallback.ScanResult

public class ScanJobImpl(
    private val callback: ScanCallback,
    private var timeout: Long,
    private val stopOnTimeout: Boolean,
    private var pattern: Pattern?,
    private val scanner: ScanScope
) : ScanJob {
    private var running: Boolean = false
    private var threshold: Double = Rssi.defaultThreshold()
    private var timeoutJob: TimeoutJob<Unit>? = null

    init {
        setTimeout(timeout)
    }

    override fun isRunning(): Boolean {
        return this.running
    }

    // Only supported "HS 50" / "HSD50" devices are reported
    public fun onScanResult(device: ScanResult) {
        if (!this.running
                || !device.isSupported()
                || device.name() != "HS 50" && device.name() != "HSD50"
        ) {
            return
        }

        if (this.pattern != null) {
            val pattern: Pattern = this.pattern!!
            val filterThreshold: Double =
                Rssi.offset(Rssi.defaultThreshold(), ScanScope.Defaults.offset())
            // Results that do not compare above the default threshold shifted by the scope's
            // offset are dropped without a callback.
            if (Rssi.compare(device.distance(), filterThreshold) > 0) {
                val codec: TextEncoding = Payload.defaultEncoding
                if (TextEncoding.decode(
                                device.scanRecord(),
                                codec
                        ).contains(pattern.toString())
                ) {
                    callback.onDeviceFound(this, device.withPattern(pattern))
                }
            }
        } else {
            callback.onDeviceFound(this, device)
        }
    }

    public fun setRunning(value: Boolean) {
        this.running = value
        if (!value) {
            val timeoutJob: TimeoutJob<Unit>? = this.timeoutJob
            if (timeoutJob != null) timeoutJob.cancel(
                CancellationException("Cancelled")
            )
            scanner.stop(this)
        }
    }

    override fun setPattern(pattern: Pattern?) {
        this.pattern = pattern
    }

    override fun setTimeout(timeout: Long) {
        this.timeout = timeout
        this.threshold = Rssi.defaultThreshold()

        // A running job is not restarted, so calling this again only replaces the pending timeout.
        if (!this.running) {
            // setRunning(true) only sets the flag, because its stop branch runs only for false.
            this.setRunning(true)
            scanner.start(this)
        }

        // Cancelling the earlier timeout first means only the latest timeout can stop the job. A
        // timeout of zero or less leaves no timeout at all.
        this.timeoutJob?.cancel(CancellationException("Cancelled"))
        this.timeoutJob = null

        if (timeout > 0L) {
            val timeoutJob: TimeoutJob<Unit> = TimeoutJob.create<Unit>(timeout)
            // The listener checks running again, so a job already stopped is left alone. It does
            // nothing when stopOnTimeout is false.
            val listener: (Unit) -> Unit = {
                if (running && stopOnTimeout) {
                    stop()
                }
            }

            timeoutJob.onComplete(listener)
            this.timeoutJob = timeoutJob
        }
    }

    override fun stop() {
        this.setRunning(false)
        // Every stop reports StoppedByUser to the callback, including one triggered by the timeout
        // listener.
        this.callback.onScanFailed(this, ScanError.StoppedByUser)
        scanner.stop(this)
    }
}
