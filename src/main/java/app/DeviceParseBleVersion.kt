/*
 * Builds a device's firmware info, including its BLE versions, as a resumable suspend block whose
 * argument is a task. Cached firmwareInfo that is still fresh enough is returned at once.
 * Otherwise a BleInfoRequest is sent on the task's context and its response is parsed into
 * firmware info. The version reader's string is then split into BLE app and firmware versions. The
 * saved field carries first the task and then the partly built info across suspensions, and the
 * result is stored on the device.
 */
package app

import com.belrivio.core.shared.platform.Platform
import com.belrivio.core.shared.util.Version
import common.DeviceVersions as FirmwareInfo
import o.Outcome

class DeviceParseBleVersion(
    private val device: Device,
    completion: CoroutineContinuation<Any?>?
) : SuspendBlock(2, completion), BinaryFunction<Any?, Any?, Any?> {

    /**
     * Resume point: 0 at start, 1 after the BLE info request, 2 after the version read.
     */
    private var label = 0

    // Holds the lambda's task argument, later the firmware info across the second suspension
    private var saved: Any? = null

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var current = result
        lateinit var info: FirmwareInfo
        when (label) {
            0 -> {
                if (current is Outcome.Failure) throw current.exception
                val task = saved as Task<*>
                // Reuse the cached firmware info while it is recent enough
                if (device.firmwareInfo != null && Timestamp.now() - device.firmwareInfo!!.timestamp <= Device.Defaults.cacheTimeout()) {
                    return device.firmwareInfo!!
                }
                // The request uses the context of the task handed to invoke.
                val bleInfoTask = PeripheralInterface.send(device.peripheralInterface(), BleInfoRequest(task.context))
                label = 1
                current = bleInfoTask.await(this)
                if (current === suspended) return suspended
            }
            1 -> if (current is Outcome.Failure) throw current.exception
            2 -> {
                info = saved as FirmwareInfo
                if (current is Outcome.Failure) throw current.exception
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        // Runs only on the path that just received the BLE info response. Resuming at 2 skips it,
        // because info was already restored from saved.
        if (label == 1) {
            val response = current as PeripheralResponse
            // The response is parsed once and cached on the response
            if (response.parsed == null) {
                response.parsed = response.parser.parse(response)
            }
            info = response.parsed!! as FirmwareInfo
            val versionTask = device.peripheralInterface().versionReader.readVersion()
            // info is kept in saved because the local variable does not survive a suspension.
            saved = info
            label = 2
            current = versionTask.await(this)
            if (current === suspended) return suspended
        }

        // A null version string leaves the BLE fields untouched, but the parsed info is still
        // stored on the device.
        val version = current as String?
        if (version != null) {
            Platform.logger().log(Device.tag(), "BLE Version: " + version)

            // With at least two dashes the part after the last dash is the BLE firmware number
            if (version.count({ it == '-' }) >= 2) {
                val lastDelimiterIndex = version.lastIndexOf('-')
                Platform.logger().log(Device.tag(), "BLE App: " + version.substring(0, lastDelimiterIndex))

                // Example: "a-b-12" gives app "a-b" and firmware 12. A non-numeric tail makes
                // toInt throw NumberFormatException.
                val bleFirmware = version.substring(lastDelimiterIndex + 1).toInt()
                Platform.logger().log(Device.tag(), "BLE FW: $bleFirmware")

                info.bleAppVersion = Version(version.substring(0, lastDelimiterIndex))
                info.bleFirmwareVersion = NumericVersion(bleFirmware)
            } else {
                // With fewer than two dashes the whole string becomes the app version, and
                // bleFirmwareVersion is not set.
                info.bleAppVersion = Version(version)
            }
        }

        // Storing the info on the device makes it the cache that the next call checks.
        device.firmwareInfo = info

        return device.firmwareInfo!!
    }

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as CoroutineContinuation<*>) as DeviceParseBleVersion).invokeSuspend(Unit)

    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        val block = DeviceParseBleVersion(device, completion as CoroutineContinuation<Any?>)
        // value is the task argument, kept in saved so state 0 can read its context.
        block.saved = value
        return block as CoroutineContinuation<Unit>
    }
}
