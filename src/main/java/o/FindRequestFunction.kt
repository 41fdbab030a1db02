/*
 * Returns the first listed request whose id matches the stored id, else null.
 */
package o

internal class FindRequestFunction(val request: RequestId) :
    Function1<ArrayList<CRPProtocolRequest<Any>>, CRPProtocolRequest<Any>?> {
    override fun invoke(requests: ArrayList<CRPProtocolRequest<Any>>) = requests.firstOrNull { it.id == request }
}
