/*
 * Sends an already built packet on the owner's device peripheral interface and waits for it, as a
 * resumable suspend block. State 0 sends and suspends, and state 1 rethrows a failure outcome. The
 * block returns Unit and ignores whatever the send produced.
 */
package app

import kotlin.Unit
import o.Outcome

internal class DeviceSetScreenActiveRefresh(
    private val owner: DeviceSetScreen,
    private val peripheralInterfacePacket: OutgoingPacket,
    completion: CoroutineContinuation<Any?>?
) : SuspendBlock(2, completion), BinaryFunction<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before the send, 1 after it. Any other value means the block was resumed
     * without being started.
     */
    private var label = 0

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                if (result is Outcome.Failure) throw result.exception
                // No index check or timeout is applied here; the packet is sent exactly as given.
                val sendTask = PeripheralInterface.send(this.owner.device.peripheralInterface(), this.peripheralInterfacePacket)
                this.label = 1
                if (sendTask.await(this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                if (result is Outcome.Failure) throw result.exception
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as CoroutineContinuation<*>) as DeviceSetScreenActiveRefresh).invokeSuspend(Unit)

    /**
     * create copies the owner and packet into a new block, so each invoke starts at label 0.
     */
    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> =
        DeviceSetScreenActiveRefresh(owner, peripheralInterfacePacket, completion as CoroutineContinuation<Any?>) as CoroutineContinuation<Unit>
}
