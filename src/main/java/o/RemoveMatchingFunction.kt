/*
 * Removes all requests with the stored request's id; true if any removed.
 */
package o

internal class RemoveMatchingFunction(val request: CRPProtocolRequest<Any>) :
    (ArrayList<CRPProtocolRequest<Any>>) -> Boolean {
    override fun invoke(ar: ArrayList<CRPProtocolRequest<Any>>): Boolean {
        return ar.removeAll { it.id == request.id }
    }
}
