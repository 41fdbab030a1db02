/*
 * Chooses the update executor from the package file name's suffix and stores it in the session,
 * where RunUpdate reads it after awaiting UpdateSession.prepare.
 */
package o

internal class PrepareSource(private val session: UpdateSession) {

    suspend fun invoke() {
        val path = UpdateSession.path(session)
        // Suffixes are matched case-sensitively and in order; a name that matches none leaves
        // executor as it was, which is null on a fresh session and makes RunUpdate throw
        // UnsupportedFileException.
        when {
            path.endsWith(".hex") -> {
                session.executor =
                    HexFileLoader(
                        session.pkg,
                        session.chunkSize,
                    session.factory,
                    session.endpoint,
                    session.progressListener
                    )
            }
            path.endsWith(".uwc") -> {
                session.executor = app.BleScriptUpdater(
                    session.pkg, session.chunkSize, session.factory,
                    session.endpoint, session.progressListener
                )
            }
            path.endsWith(".zip") || path.endsWith("nimmstaupdate") -> {
                session.executor = ZipUpdateExecutor(
                    session.pkg, session.chunkSize, session.factory,
                    session.endpoint, session.progressListener
                )
            }
        }
    }
}
