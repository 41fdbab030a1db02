/*
 * Compares queue nodes by their requests with the sign of compareTo flipped, so it reverses the
 * requests' natural order.
 */
package o

internal object RequestComparator :
    Function2<QueueExecutor.Node<CRPProtocolRequest<Any>, Unit>, QueueExecutor.Node<CRPProtocolRequest<Any>, Unit>, Int> {
    override fun invoke(
        first: QueueExecutor.Node<CRPProtocolRequest<Any>, Unit>,
        second: QueueExecutor.Node<CRPProtocolRequest<Any>, Unit>
    ) = -(first.item.compareTo(second.item))
}
