/*
 * Fetches operation data from a device as a resumable suspend block, after checking that the
 * device supports the call. State 0 calls requireVersion with the name getOperationData and
 * version 1.4, passing this block as the continuation. State 1 sends an OperationDataRequest with
 * the stored RequestContext. State 2 returns the parsed response.
 */
package app

import com.belrivio.core.shared.util.Version
import o.Outcome

class DeviceRequestOperationData(
    private val device: Device,
    private val version: RequestContext,
    completion: CoroutineContinuation<Any?>?
) : SuspendBlock(2, completion), BinaryFunction<Any?, Any?, Any?> {

    private var label = 0

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var current = result
        when (label) {
            0 -> {
                if (current is Outcome.Failure) throw current.exception
                // label is set before the call, so if requireVersion suspends, resumption goes on
                // to send the request.
                label = 1
                // requireVersion's own result is not used. Only a resume carrying Outcome.Failure,
                // or a thrown exception, stops the send.
                if (device.requireVersion("getOperationData", Version("1.4"), this) === suspended) {
                    return suspended
                }
            }
            1 -> if (current is Outcome.Failure) throw current.exception
            2 -> if (current is Outcome.Failure) throw current.exception
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        if (label == 1) {
            val requestTask = PeripheralInterface.send(device.peripheralInterface(), OperationDataRequest(version))
            label = 2
            current = requestTask.await(this)
            if (current === suspended) return suspended
        }

        val response = current as PeripheralResponse
        // The response is parsed once and cached on the response
        if (response.parsed == null) {
            response.parsed = response.parser.parse(response)
        }
        // The parsed object is returned untyped; its type depends on the response's parser.
        return response.parsed!!
    }

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as CoroutineContinuation<*>) as DeviceRequestOperationData).invokeSuspend(Unit)

    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> =
        DeviceRequestOperationData(device, version, completion as CoroutineContinuation<Any?>) as CoroutineContinuation<Unit>
}
