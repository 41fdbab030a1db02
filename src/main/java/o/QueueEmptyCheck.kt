/*
 * Suspending check that reports whether a request list is empty.
 */
package o

internal val QueueEmptyCheck: suspend (ArrayList<CRPProtocolRequest<Any>>) -> Boolean = { it.isEmpty() }
