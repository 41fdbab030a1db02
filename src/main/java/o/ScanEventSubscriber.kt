/*
 * Callback that, once the device's readiness task completes, executes the stored request on the
 * connection and reports any failure to the connection's error listener.
 */
package o

internal class ScanEventSubscriber(
    private val outer: DeviceConnection.EventDispatcher,
    private val request: DeviceRequest
) : (Task<Unit>) -> Unit {

    override fun invoke(p1: Task<Unit>) {
        messagesCall(p1)
    }

    /**
     * The readiness callback ignores its argument, and the passed task is not read here.
     */
    fun messagesCall(socketRef: Task<Unit>) {
        val activeShardToCheck = DeviceTasks.whenReady(outer.owner.device)

        activeShardToCheck.onComplete { _ ->
            // Errors of the started task are reported to the connection's error listener
            outer.owner.execute(request, false).onFailure { throwable ->
                outer.owner.errorListener?.onError(outer.owner, throwable)
            }
        }
    }
}
