/*
 * Shares one platform BLE scan among many scan jobs: the callback adapter queues results into a
 * bounded channel, and a background loop drains it, records devices by address, forwards results
 * to jobs and evicts stale devices. registerJob adds a job and calls startScanning, which after a
 * delay runs refreshScanning under a mutex to start or stop the platform scan based on job count,
 * job priority and isScanEnabled. startScan installs a periodic monitor that restarts the scan
 * when results stop arriving, and stopMonitor cancels it, stops the platform scan and tells job
 * holders why. Subclasses supply startPlatformScan and stopPlatformScan. The flags below are plain
 * vars read and written from several tasks.
 */
package o

import com.belrivio.core.shared.platform.Platform
import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.milliseconds
import com.soywiz.klock.minutes
import com.soywiz.klock.seconds
import kotlinx.coroutines.CancellationException
import o.ScanCallbackOwner.ScanCallback
import o.ScanCallbackOwner.ScanJob
import o.ScanCallbackOwner.ScanResult
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class BaseScanner : ScanCallbackOwner {
    // Set while a delayed scan start is pending
    private var scanning = false
    private var scanStartedAt: DateTime? = null
    private var scanMonitorJob: Task<*>? = null
    private var isRestarting = false
    private var scanActive = false
    private var lastScanResultAt: DateTime? = null
    /**
     * Capacity 20 with SUSPEND: trySend in the adapter never waits, so once 20 results are queued,
     * further results are dropped until the loop catches up.
     */
    private val scanResults = Channel<ScanResult>(20, BufferOverflow.SUSPEND, null)
    private val refreshMutex = Mutex()
    /**
     * Known devices keyed by address; each new result for an address replaces the stored device.
     */
    private var jobsMap = LockedValue(HashMap<DeviceAddress, ScanJobHolder.DiscoveredDevice>())
    private val jobsSet = LockedValue(HashSet<ScanJob>())
    private var isForeground = true

    init {
        // The consumer loop starts at construction and never returns, so each instance keeps one
        // receiver running.
        launchDetached(TaskScopes.background) { processScanResults() }
    }

    private val callback = ScanCallbackAdapter()

    override fun addScanJob(
        holder: ScanJobHolder,
        timeout: Long,
        highPriority: Boolean,
        errorHandler: ScanErrorHandler?
    ): ScanCallbackOwner.Job {
        return createJob(holder, timeout, highPriority, errorHandler)
    }

    // Consumes the scan results delivered by the platform callback, forever
    private suspend fun processScanResults() {
        while (true) {
            val result = scanResults.receive()
            // Errors are reported per result, so one failing job callback does not end the loop.
            try {
                Platform.logger.log(TAG, "On Scan Result ${result.device.address} RSSI: ${result.device.rssi}")
                lastScanResultAt = DateTime.now()
                jobsMap.withLock { devices -> devices[result.device.address] = result.device }
                // LOST results still update the map and trigger eviction, but they are not
                // forwarded through onScanResult, and nothing is forwarded while scanActive is
                // false.
                if (result.type != ScanResult.Type.LOST && scanActive) {
                    forEachJob { job -> job.onScanResult(result) }
                }
                removeLostDevices()
                if (isRestarting) {
                    isRestarting = false
                    forEachJob { job -> job.onScanStateChanged(true) }
                }
            } catch (e: Throwable) {
                Platform.errorReporter.report(e)
            }
        }
    }

    private suspend fun removeLostDevices() {
        jobsMap.withLock { devices ->
            val lostDevices = devices.filter { (_, device) ->
                !scanActive || device.lastSeen < DateTime.now() - SHORT_TIMEOUT
            }
            for ((address, device) in lostDevices) {
                devices.remove(address)
                forEachJob { job -> job.onDeviceLost(device) }
            }
        }
    }

    // Passes the known devices to the given job, or to all jobs if none is given
    private suspend fun notifyDiscoveredDevices(job: ScanJob?) {
        // Snapshot taken under the lock so the job callbacks below run without holding the device
        // map.
        val devices = jobsMap.withLock { it.values.toList() }
        for (device in devices) {
            if (scanActive) {
                if (job == null) {
                    forEachJob { it.onDeviceFound(device) }
                } else {
                    job.onDeviceFound(device)
                }
            }
        }
    }

    fun registerJob(job: ScanJob) {
        Task {
            jobsSet.withLock { jobs -> jobs.add(job) }
            removeLostDevices()
            notifyDiscoveredDevices(job)
            // High-priority jobs request a refresh at once; others wait 300 ms, so registrations
            // arriving close together share one refresh.
            startScanning((if (job.highPriority) 0 else 300).milliseconds)
        }.onError { error -> Platform.errorReporter.report(error) }
    }

    fun startScanning(delay: TimeSpan = 300.milliseconds) {
        // While a delayed start is pending, later calls are ignored along with their delay, so a 0
        // ms request arriving after a 300 ms one still waits out the 300 ms.
        if (!scanning) {
            scanning = true
            Task {
                Task.delay(delay).await()
                // Cleared before refreshing so that calls made during the refresh schedule another
                // pass.
                scanning = false
                try {
                    refreshScanning()
                } catch (e: Throwable) {
                    Platform.logger.log(TAG, "Could not start BLE scanning due to ${e.describe()}")
                    // On failure, every known device is reported lost to each job before the
                    // error, and then the scan is stopped with a permission or unknown reason.
                    val devices = jobsMap.blockingWithLock { it.values.toList() }
                    forEachJob { job ->
                        devices.forEach { job.onDeviceLost(it) }
                        job.onScanError(e)
                    }
                    stopMonitor(
                        if (e is PermissionException) ScanJobHolder.Reason.LostPermissions
                        else ScanJobHolder.Reason.Unknown
                    )
                }
            }.onError { error -> Platform.errorReporter.report(error) }
        }
    }

    private suspend fun refreshScanning() {
        // The mutex serializes refresh passes so two tasks cannot start or stop the platform scan
        // at the same time.
        refreshMutex.withLock {
            Platform.logger.log(TAG, "Refresh Scanning with jobs")
            val jobCount = jobsSet.withLock { jobs -> jobs.size }
            if (jobCount == 0) {
                Platform.logger.log(TAG, "No Jobs")
                if (scanActive) {
                    isRestarting = false
                    stopMonitor(ScanJobHolder.Reason.StoppedByUser)
                }
            } else if (isScanEnabled()) {
                Platform.logger.log(TAG, "Have Jobs")
                // Any high-priority job makes the requested scan a foreground one.
                val highPriority = jobsSet.withLock { jobs -> jobs.count { it.highPriority } } > 0
                if (!scanActive) {
                    startScan(highPriority)
                } else if (isForeground == highPriority) {
                    // Restart a scan that has been running for too long
                    val startedAt = scanStartedAt
                    if (startedAt != null && startedAt < DateTime.now() - LONG_TIMEOUT) {
                        stopPlatformScan()
                        startScan(highPriority)
                    }
                } else {
                    stopPlatformScan()
                    startScan(highPriority)
                }
            } else {
                // Jobs exist but scanning is disabled, so the scan is stopped and holders get the
                // Disabled reason.
                stopMonitor(ScanJobHolder.Reason.Disabled)
            }
        }
    }

    private fun startScan(foreground: Boolean) {
        if (!scanActive) {
            // Mode and timing are reset before the platform scan starts so that the monitor
            // measures silence from this start.
            isForeground = foreground
            scanStartedAt = DateTime.now()
            lastScanResultAt = null
            scanActive = true
            startPlatformScan(foreground, callback)
            scanMonitorJob?.cancel(CancellationException("Cancelled"))
            // The monitor ticks every second in the foreground and every 7 s in the background; a
            // tick restarts the scan if neither a result nor the start happened within
            // SCAN_TIMEOUT, so a foreground scan with no results is restarted on the first tick
            // after 7 s.
            scanMonitorJob = Task.periodic(if (isForeground) ONE_SECOND else SCAN_TIMEOUT) {
                val lastResult = lastScanResultAt ?: scanStartedAt
                if (lastResult != null && lastResult < DateTime.now() - SCAN_TIMEOUT) {
                    restartScan(300.milliseconds)
                }
            }
        }
    }

    private fun restartScan(delay: TimeSpan) {
        // Clearing the pending flag keeps startScanning below from being ignored, and the null
        // reason stops without notifying holders.
        scanning = false
        stopMonitor(null)
        startScanning(delay)
    }

    private fun stopMonitor(reason: ScanJobHolder.Reason?) {
        if (scanActive) {
            scanMonitorJob?.cancel(CancellationException("Cancelled"))
            try {
                if (isScanEnabled()) {
                    stopPlatformScan()
                }
            } catch (error: Throwable) {
                Platform.errorReporter.report(ScannerException("Could not stop scanning due to $error", error))
            } finally {
                // Cleared in finally so that a failed platform stop still lets the next startScan
                // proceed.
                scanActive = false
            }
            if (reason != null) {
                // Only stops with a reason reach holders; internal restarts pass null.
                forEachJob { job -> job.holder.onScanStopped(job, reason) }
            }
        }
    }

    private fun createJob(
        holder: ScanJobHolder,
        timeout: Long,
        highPriority: Boolean,
        errorHandler: ScanErrorHandler?
    ): ScanJob {
        Platform.logger.log(TAG, "Adding ScanJob with timeout ${timeout}ms")
        try {
            // Overridable hook, empty by default; if it throws, the error is logged and rethrown
            // to the caller of addScanJob.
            verifyScanPossible()
            return ScanJob(holder, timeout, highPriority, errorHandler, this)
        } catch (e: Throwable) {
            Platform.logger.log(TAG, "Adding ScanJob failed due to ${e.describe()}")
            throw e
        }
    }

    /**
     * Runs the action for each job while holding the job set lock, inside a Task that callers here
     * do not await.
     */
    private fun forEachJob(action: (ScanJob) -> Unit): Task<Unit> =
        Task { jobsSet.withLock { jobs -> jobs.forEach(action) } }

    protected abstract fun startPlatformScan(foreground: Boolean, callback: ScanCallback)

    protected abstract fun stopPlatformScan()

    open fun verifyScanPossible() {}

    companion object Helpers {
        private val TAG = BaseScanner::class.simpleName!!
        /**
         * SHORT_TIMEOUT evicts unseen devices, LONG_TIMEOUT caps scan age, SCAN_TIMEOUT triggers
         * restarts when results stop, and ONE_SECOND is the foreground monitor period.
         */
        val SHORT_TIMEOUT = 2.seconds
        val MEDIUM_TIMEOUT = 2.seconds
        val LONG_TIMEOUT = 2.minutes
        val SCAN_TIMEOUT = 7.seconds
        val ONE_SECOND = 1.seconds
    }

    inner class ScanCallbackAdapter : ScanCallback {
        override fun onScanResult(result: ScanResult) {
            // The trySend outcome is ignored, so a result rejected by a full channel is lost
            // silently.
            scanResults.trySend(result)
        }

        override fun onScanFailed(e: Throwable) {
            // After each job has received the error, a new scan start is scheduled with the
            // default 300 ms delay.
            forEachJob { job -> job.onScanError(e) }
                .onComplete { startScanning() }
            Platform.errorReporter.report(e)
        }
    }
}
