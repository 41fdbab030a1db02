/*
 * Clears busy, runs pending updates, then marks the state ready.
 */
package o

internal suspend fun LayoutJobs.markReadyJob() {
    setBusy(false)
    processUpdates()
    state.ready = true
}
