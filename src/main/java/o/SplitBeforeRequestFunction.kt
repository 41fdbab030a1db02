/*
 * Removes and returns the given request and all requests before it; if absent, nothing changes and
 * the result is empty.
 */
package o

internal class SplitBeforeRequestFunction(val request: CRPProtocolRequest<Any>) :
    Function1<ArrayList<CRPProtocolRequest<Any>>, List<CRPProtocolRequest<Any>>> {
    override fun invoke(ar: ArrayList<CRPProtocolRequest<Any>>): List<CRPProtocolRequest<Any>> {
        val splitIndex = ar.indexOf(request)
        val teh = ar.slice(0..splitIndex)
        ar.removeAll(teh)
        return teh
    }
}
