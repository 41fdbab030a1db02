/*
 * Runs the stored check on the given RequestQueue's pending nodes, ignoring the task queue it is
 * invoked with.
 */
package o

internal class QueueMapper(
    private val queue: RequestRetryManager.RequestQueue,
    val cc: (SortedQueue<QueueExecutor.Node<CRPProtocolRequest<Any>, Unit>>) -> Boolean
) :
    Function1<QueueExecutor.TaskQueue<CRPProtocolRequest<Any>, Unit>, Any?> {
    override fun invoke(taskQueue: QueueExecutor.TaskQueue<CRPProtocolRequest<Any>, Unit>): Any? {
        return cc.invoke(queue.pending)
    }
}
