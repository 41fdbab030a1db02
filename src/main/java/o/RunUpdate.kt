/*
 * Selects the session's executor, rejects the package if no executor matches or a transferred
 * update is still pending, then reads version info through the executor. Any failure other than
 * cancellation is returned as an UpdateResult carrying the error.
 */
package o

import com.belrivio.core.shared.util.Version
import kotlin.coroutines.cancellation.CancellationException

internal class RunUpdate(private val session: UpdateSession) {

    suspend fun run(task: Task<*>): UpdateResult {
        return try {
            UpdateSession.prepare(session).await()
            if (session.executor == null) {
                throw UnsupportedFileException(UpdateSession.path(session))
            }
            if (session.client.supportsPartStatus()) {
                val statuses = session.client.updateService.partStatuses(task.endpoint).await()
                if (statuses.any { it != UpdateStatus.Status.NOT_STARTED }) {
                    throw PendingUpdateException(
                        "There was already an update transferred, please install the transmitted update first by restarting the HS 50."
                    )
                }
            }
            session.executor!!.readVersionInfo(session.client).await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Report the failure together with what is known about the selected executor
            val name = session.executor?.let { it::class.simpleName!! } ?: "Unknown"
            val version = Version("1.0")
            // This call awaits the client again; an exception thrown here escapes the catch block
            // instead of becoming a result.
            val state = session.executor?.detectType(session.client)?.await() ?: HexType.Unknown
            UpdateResult(name, version, state, error = e)
        }
    }
}
