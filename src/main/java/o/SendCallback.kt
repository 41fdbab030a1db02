/*
 * Reports a send to the manager as successful only when no error is given.
 */
package o

internal class SendCallback(val manager: RequestRetryManager, val request: CRPProtocolRequest<Any>) :
    (Throwable?) -> Unit {
    override fun invoke(exc: Throwable?) {
        if (exc == null) {
            manager.onSendSuccess(request)
        }
    }
}
