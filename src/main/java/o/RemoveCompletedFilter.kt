/*
 * Returns a new list holding only requests whose result is not completed.
 */
package o

internal val RemoveCompletedFilter : Function1<ArrayList<CRPProtocolRequest<Any>>, List<CRPProtocolRequest<Any>>> = { it.filter{ !it.result.isCompleted }}
