/*
 * Wraps the platform Bluetooth LE scanner as a ScanSession: it looks up the default adapter and LE
 * scanner, prepares scan settings, and checks hardware, Bluetooth state, location services and
 * location permissions before scanning. startScan refreshes that setup, runs the checks, stores
 * the caller's ScanListener and starts an unfiltered scan. Results arrive on the single shared
 * scanCallback, which turns each into a FOUND or LOST ScanResultWrapper holding a new BleDevice.
 * That callback reads the stored listener, so nothing is delivered before startScan sets it. A
 * feature-unsupported failure leads to one delayed restart; other failures go to the listener's
 * onError.
 */
package o

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.taltelor.evolve.R

class BleScanner constructor(
    val context: Context,
    private val listener: ScanEventListener
) :
    ScanSession() {
    var bluetoothAdapter: BluetoothAdapter? = null
        private set
    private var leScanner: BluetoothLeScanner? = null
    private var scanSettingsBuilder: ScanSettings.Builder = ScanSettings.Builder()
    private var callback: ScanListener? = null

    /**
     * Becomes true after the first feature-unsupported failure, so later failures of that kind are
     * reported instead of retried.
     */
    private var scanRetried = false

    init {
        setupBluetooth()
    }

    /**
     * Reports false when the device has no default adapter, not only when Bluetooth is switched
     * off.
     */
    override val isAvailable: Boolean
        get() = bluetoothAdapter?.run { isEnabled } ?: false

    /**
     * Initializes Bluetooth adapter.
     */
    private fun setupBluetooth() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        leScanner = bluetoothAdapter?.bluetoothLeScanner
        // Only the match mode, match count and report delay are set here; startScan adds the scan
        // mode to this same builder on every call.
        scanSettingsBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ScanSettings.Builder()
                .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
                .setReportDelay(0)
                .setNumOfMatches(ScanSettings.MATCH_NUM_ONE_ADVERTISEMENT)
        } else {
            ScanSettings.Builder().setReportDelay(0)
        }
    }

    /**
     * Checks if bluetooth and location are enabled so we can scan.
     *
     * @throws BluetoothUnsupportedException if device does not supports bluetooth.
     * @throws BluetoothDisabledException    if bluetooth is not enabled.
     * @throws LocationDisabledException     if location is not enabled.
     */
    public override fun checkRequirements() {
        // The checks run in a fixed order, so the first unmet requirement decides the exception:
        // missing LE hardware, then disabled Bluetooth, then no LE scanner, then location
        // services, then permissions.
        super.checkRequirements()
        // Check if this device has bluetooth
        if (bluetoothAdapter == null || !context.packageManager.hasSystemFeature(
                PackageManager.FEATURE_BLUETOOTH_LE
            )
        ) {
            throw BluetoothUnsupportedException(
                context.getString(R.string.error_bluetooth_le_not_supported)
            )
        }
        // Check if bluetoothAdapter or leScanner are ready
        if (bluetoothAdapter?.isEnabled != true) {
            throw BluetoothDisabledException(
                context.getString(R.string.error_bluetooth_not_enabled)
            )
        }
        if (leScanner == null) {
            throw BluetoothUnsupportedException(
                context.getString(R.string.error_bluetooth_le_not_supported)
            )
        }
        // Check if location is enabled
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Kotlin gives the infix or higher precedence than &&, so this reads (GPS or network
        // provider exists) && location is off. A device with only a network provider and location
        // off throws; a device with neither provider skips this check.
        if (locationManager.allProviders.contains(LocationManager.GPS_PROVIDER) or
            locationManager.allProviders.contains(LocationManager.NETWORK_PROVIDER) &&
            !LocationManagerCompat.isLocationEnabled(locationManager)
        ) {
            throw LocationDisabledException(
                context.getString(R.string.error_location_not_enabled)
            )
        }
        // Both coarse and fine location must be granted; the first one missing throws.
        for (permission in requiredPermissions) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                throw PermissionDeniedException(
                    context.getString(R.string.error_permission_not_granted)
                )
            }
        }
    }

    public override fun startScan(
        lowLatency: Boolean,
        scanListener: ScanListener
    ) {
        // Setup is repeated so a Bluetooth state change since construction is picked up; this also
        // replaces the builder, discarding earlier changes to it.
        setupBluetooth()
        checkRequirements()
        callback = scanListener
        // A single empty filter matches every advertisement.
        val filters: List<ScanFilter> = listOf(ScanFilter.Builder().build())
        leScanner?.startScan(
            filters, scanSettingsBuilder
                .setScanMode(
                    if (lowLatency) {
                        ScanSettings.SCAN_MODE_LOW_LATENCY
                    } else {
                        ScanSettings.SCAN_MODE_LOW_POWER
                    }
                )
                .build(),
            scanCallback
        )
        // Delivers any results the platform has already queued to the callback right away.
        leScanner?.flushPendingScanResults(scanCallback)
    }

    public override fun stopScan() {
        // The platform matches the scan to stop by this same callback object; the stored listener
        // is left in place.
        leScanner?.stopScan(scanCallback)
    }

    companion object {

        val requiredPermissions: Array<String> = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    private val scanCallback: ScanCallback = object : ScanCallback() {

        // Batched results are passed on one at a time as all-matches results, so each becomes
        // FOUND.
        override fun onBatchScanResults(results: List<ScanResult>?) {
            super.onBatchScanResults(results)
            results?.forEach {
                onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, it)
            }
        }

        // Null results are dropped. Any callback type other than MATCH_LOST, such as FIRST_MATCH,
        // is reported as FOUND. Each result gets a new BleDevice built from the application
        // context and this scanner.
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            if (result != null) {
                callback ?.onResult(
                    ScanResultWrapper(
                        if (callbackType != ScanSettings.CALLBACK_TYPE_MATCH_LOST) {
                            ScanResultWrapper.Type.FOUND
                        } else {
                            ScanResultWrapper.Type.LOST
                        },
                        BleDevice(
                            context.applicationContext,
                            result,
                            this@BleScanner,
                            verbose = listener.verbose
                        )
                    )
                )
            }
        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            // Retry once without report delay, otherwise report the failure
            if (errorCode == SCAN_FAILED_FEATURE_UNSUPPORTED && !scanRetried) {
                scanSettingsBuilder.setReportDelay(0)
                scanRetried = true
                // The restart is scheduled with the delay from Timeouts.toDelay rather than run at
                // once.
                restartScan(Timeouts.toDelay(1000.0))
            } else {
                // Reached on a second feature-unsupported failure or on any other code. The code
                // is put in the message, and nothing is reported if no listener has been stored.
                callback?.onError(
                    ScanFailedException(
                        "Errors while scanning with code: $errorCode"
                    )
                )
            }
        }
    }
}
