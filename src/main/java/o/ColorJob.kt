/*
 * Wraps ColorSubtitleJob for the client's scope and tag in a Pending, and suspends until it
 * completes.
 */
package o

internal suspend fun TextProtocolClient.colorJob(
    groupDisplayMode: Kind.Tag
) {
    Pending<Unit>(
        block = ColorSubtitleJob(
            this.scope(),
            groupDisplayMode
        )
    ).await()
}
