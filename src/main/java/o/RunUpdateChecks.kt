/*
 * Sends a prepared executor's update to the client and, when the client reports per-part status,
 * gates installation on those statuses. Update permission is turned off before sending, turned on
 * only if every part is transmitted or untouched, and turned off again if any part then fails to
 * complete. The progress listener finally gets a finished state.
 */
package o

internal class RunUpdateChecks(
    private val session: UpdateSession,
    private val parts: List<FirmwareInfo>?
) {

    suspend fun run(task: Task<*>) {
        val client = session.client
        // Refuse to start while a previously transferred update is still waiting to be installed
        if (client.supportsPartStatus()) {
            val statuses = client.updateService.partStatuses(task.endpoint).await()
            if (statuses.any { it != UpdateStatus.Status.NOT_STARTED }) {
                throw PendingUpdateException(
                    "There was already an update transferred, please install the transmitted update first by restarting the HS 50."
                )
            }
            client.updateService.allowUpdate(task.endpoint, false).await()
        }
        client.updateService.prepareUpdate().await()
        // Relies on prepare having set executor; if it is null, the !! operator throws
        // NullPointerException here.
        session.executor!!.send(client, parts).await()
        if (client.supportsPartStatus()) {
            val transmitted = client.updateService.partStatuses(task.endpoint).await()
            if (transmitted.any { it != UpdateStatus.Status.NOT_STARTED && it != UpdateStatus.Status.TRANSMITTED }) {
                throw UpdateFailedException("There was an error transmitting all parts of the software")
            }
            client.updateService.allowUpdate(task.endpoint, true).await()
            val completed = client.updateService.partStatuses(task.endpoint).await()
            // Parts still NOT_STARTED pass both checks, so only parts in some other state fail the
            // run.
            if (completed.any { it != UpdateStatus.Status.NOT_STARTED && it != UpdateStatus.Status.COMPLETED }) {
                client.updateService.allowUpdate(task.endpoint, false).await()
                throw UpdateFailedException("There was an error allowing software update")
            }
        }
        session.progressListener?.invoke(session.executor!!.hexFileState.copy(finished = true))
    }
}
