/*
 * Turns the sorted node queue into a List via toList.
 */
package o

internal val ToListFunction: (SortedQueue<QueueExecutor.Node<CRPProtocolRequest<Any>, Unit>>) -> List<QueueExecutor.Node<CRPProtocolRequest<Any>, Unit>> =
    { it.toList() }
