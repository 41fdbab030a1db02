/*
 * Reports whether any pending queue node holds a request with the stored request's id;
 * onRequestFailed uses this to ignore failures of requests already requeued.
 */
package o

internal class RequestMatcher(private val request: CRPProtocolRequest<Any>) :
    Function1<SortedQueue<QueueExecutor.Node<CRPProtocolRequest<Any>, Unit>>, Boolean> {
    override fun invoke(queue: SortedQueue<QueueExecutor.Node<CRPProtocolRequest<Any>, Unit>>): Boolean {
        for (node: QueueExecutor.Node<CRPProtocolRequest<Any>, Unit> in queue) {
            if (node.item.id == request.id) {
                return true
            }
        }

        return false
    }
}
