/*
 * Builds a suspending step that appends one request to a list.
 */
package o

internal fun AddRequestCoroutine(request: CRPProtocolRequest<Any>): suspend (ArrayList<CRPProtocolRequest<Any>>) -> Boolean =
    { input -> input.add(request) }
