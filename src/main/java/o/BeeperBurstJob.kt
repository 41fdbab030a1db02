/*
 * Starts a beeper burst by running BeeperBurstWork with all five arguments in the client's scope,
 * and suspends until it finishes.
 */
package o

internal suspend fun TextProtocolClient.beeperBurstJob(
    valueCount: Int,
    resources: Int,
    settings: Int,
    group: Int,
    beeperControl: TextCommandOptions<*>
) {
    invokeNamed("triggerBeeperBurst")
    AsyncLauncher.launch(
        this.scope(),
        BeeperBurstWork(valueCount, resources, settings, group, beeperControl)
    ).await()
}
