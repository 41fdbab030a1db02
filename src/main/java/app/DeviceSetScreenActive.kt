/*
 * Sends a command that sets the active screen on the owner's device and refreshes it, as a
 * resumable suspend block with one suspension. State 0 checks the index and encodes it into a
 * command packet with the device command timeout. It then awaits a task that runs
 * PeripheralInterfaceSend with the enable flag. State 1 only rethrows a failure, and both states
 * end by returning Unit.
 */
package app

import kotlin.Unit
import o.Outcome

internal class DeviceSetScreenActive(
    private val owner: DeviceSetScreen,

    private val index: Int,
    private val version: RequestContext,
    private val enable: Boolean,
    completion: CoroutineContinuation<Any?>?
) : SuspendBlock(2, completion), BinaryFunction<Any?, Any?, Any?> {

    private var label = 0

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                if (result is Outcome.Failure) throw result.exception
                // Indexes 0 through 4 are accepted. Values such as 5 or -1 throw DeviceException
                // before anything is sent.
                if (this.index > 4 || this.index < 0) {
                    throw DeviceException("Screen is only allowed between 0 and 4.")
                }
                val payload = PacketPayload(ByteEncoding.encode(this.index, 1))
                val packet: PeripheralPacket = CommandPacket("SetScreenActiveAndRefresh", payload, this.version)
                packet.timeout = Device.Defaults.commandTimeout()
                val peripheralInterface = this.owner.device.peripheralInterface()
                // The task runs in the packet's own context, and enable is passed to
                // PeripheralInterfaceSend unchanged.
                val sendTask = Task<Any?>(packet.context, PeripheralInterfaceSend(peripheralInterface, packet, this.enable, null))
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
        (create(value, completion as CoroutineContinuation<*>) as DeviceSetScreenActive).invokeSuspend(Unit)

    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> =
        DeviceSetScreenActive(owner, index, version, enable, completion as CoroutineContinuation<Any?>) as CoroutineContinuation<Unit>
}
