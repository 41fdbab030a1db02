/*
 * Runs as a resumable two-argument suspend block that checks a device's firmware version and
 * yields an integer. invokeSuspend moves forward by the label field. It first reads the firmware
 * info. Firmware below the minimum version returns the fixed value 100. Any other firmware makes
 * it await a DeviceCheckVersionWork task and unwrap that task's IntResult. Each invoke builds a
 * fresh block through create and starts it with Unit, so every call has its own label.
 */
package app

class DeviceCheckVersion(
    private val device: Device,
    private val version: RequestContext,
    completion: CoroutineContinuation<Any?>?
) : SuspendBlock(2, completion), BinaryFunction<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before the firmware read, 1 after it, 2 after the work task. Any other value
     * means the block was resumed without being started.
     */
    private var label = 0

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var current = result
        when (label) {
            0 -> {
                if (current is Outcome.Failure) throw current.exception
                // Read firmware info first
                val firmwareTask = Device.readFirmwareInfo(device)
                label = 1
                current = firmwareTask.await(this)
                if (current === suspended) return suspended
            }
            // Resuming at 1 only rethrows a failure. A firmware result then falls through to the
            // version check below, the same path taken when the first await completes without
            // suspending.
            1 -> if (current is Outcome.Failure) throw current.exception
            2 -> {
                if (current is Outcome.Failure) throw current.exception
                return (current as IntResult).value
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        val firmwareVersion = (current as FirmwareInfo).firmwareVersion
        // Firmware older than the minimum version: answer with a fixed value
        if (firmwareVersion.compareTo(Device.Defaults.minimumFirmwareVersion()) < 0) {
            return 100
        }

        // The work task runs in the stored RequestContext. label becomes 2 before the await, so a
        // later resume returns the IntResult value directly.
        val workTask = Task<Any?>(version, DeviceCheckVersionWork(device, null))
        label = 2
        current = workTask.await(this)
        if (current === suspended) return suspended
        return (current as IntResult).value
    }

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as CoroutineContinuation<*>) as DeviceCheckVersion).invokeSuspend(Unit)

    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> =
        DeviceCheckVersion(device, version, completion as CoroutineContinuation<Any?>) as CoroutineContinuation<Unit>
}
