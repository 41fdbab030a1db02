/*
 * Holds the state shared by one update run: the injected client, transport and callbacks, plus the
 * executor chosen during preparation and the registered listeners.
 */
package o

internal class UpdateSession(
    internal val client: UpdateClient,
    internal val pkg: ProtocolTransport,
    internal val chunkSize: Int,
    internal val endpoint: HexData?,
    internal val factory: ((Int, Int, TransferFormat, HexType, HexData) -> Task<*>),
    internal val progressListener: ((HexFileState) -> Unit)?
) {

    lateinit var updateTask: Task<Unit>
    var executor: UpdateExecutor? = null
    val listeners = mutableListOf<(Task<Unit>) -> Unit>()

    companion object {

        // File name of the package, with Windows separators normalized
        fun path(session: UpdateSession): String {
            // For example, the device name "C:\fw\pkg.zip" becomes "pkg.zip"; any transport that
            // is not a ScannerTransport throws ClassCastException.
            return (session.pkg as ScannerTransport<*>).deviceName().replace('\\', '/').substringAfterLast('/')
        }

        fun prepare(session: UpdateSession): Task<Unit> {
            return Task {
                PrepareSource(session).invoke()
            }
        }
    }

}
