/*
 * Returns a device's DeviceInfo as a resumable suspend block that takes a task argument. It first
 * awaits the firmware info. Firmware below the minimum gets a fixed DeviceInfo, and cached
 * deviceInfo that is still fresh enough is reused. Otherwise a DeviceInfoRequest is sent on the
 * task's context and its parsed response is cached on the device. saved carries the task over the
 * first suspension and the target device over the second.
 */
package app

class DeviceReadDeviceInfo(
    private val device: Device,
    completion: CoroutineContinuation<Any?>?
) : SuspendBlock(2, completion), BinaryFunction<Any?, Any?, Any?> {

    /**
     * Resume point: 0 at start, 1 after the firmware read, 2 after the device info request.
     */
    private var label = 0

    // Holds the lambda's task argument, later the device across the second suspension
    private var saved: Any? = null

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var current = result
        lateinit var target: Device
        when (label) {
            0 -> {
                if (current is Outcome.Failure) throw current.exception
                val task = saved as Task<*>
                // Read firmware info first
                val firmwareTask = Device.readFirmwareInfo(device)
                // The task goes back into saved so it can be read after the firmware read resumes.
                saved = task
                label = 1
                current = firmwareTask.await(this)
                if (current === suspended) return suspended
            }
            1 -> if (current is Outcome.Failure) throw current.exception
            2 -> {
                target = saved as Device
                if (current is Outcome.Failure) throw current.exception
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        // Skipped on resume at 2, where target comes from saved and current is already the device
        // info response.
        if (label == 1) {
            val task = saved as Task<*>
            val firmwareVersion = (current as FirmwareInfo).firmwareVersion

            // Firmware older than the minimum version: use fixed values
            if (firmwareVersion.compareTo(Device.Defaults.minimumFirmwareVersion()) < 0) {
                // This fixed DeviceInfo is returned without being stored on the device.
                return DeviceInfo(1.54, 1.54, 200.0, 200.0, 128, 128)
            }

            // Reuse the cached device info while it is recent enough
            if (device.deviceInfo != null &&
                Timestamp.now() - device.deviceInfo!!.timestamp <= Device.Defaults.cacheTimeout()) {
                return device.deviceInfo!!
            }

            target = device
            val deviceInfoTask = PeripheralInterface.send(target.peripheralInterface(), DeviceInfoRequest(task.context))
            saved = target
            label = 2
            current = deviceInfoTask.await(this)
            if (current === suspended) return suspended
        }

        val response = current as PeripheralResponse
        // The response is parsed once and cached on the response
        if (response.parsed == null) {
            response.parsed = response.parser.parse(response)
        }
        // target is the same device whose deviceInfo is returned below. A later call within the
        // cache timeout can therefore skip the request.
        target.deviceInfo = response.parsed!! as DeviceInfo
        return device.deviceInfo!!
    }

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as CoroutineContinuation<*>) as DeviceReadDeviceInfo).invokeSuspend(Unit)

    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        val block = DeviceReadDeviceInfo(device, completion as CoroutineContinuation<Any?>)
        block.saved = value
        return block as CoroutineContinuation<Unit>
    }
}
