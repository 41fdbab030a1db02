/*
 * Records "triggerVibratorBurst", then runs VibratorWork with the burst arguments in the client's
 * scope and suspends until it finishes. No result is read back.
 */
package o

internal suspend fun TextProtocolClient.vibratorBurstJob(
    groupID: Int,
    groupSuccessBurstRepeat: Int,
    repeat: Int,
    valueDuration: Int,
    toast: TextCommandOptions<*>
) {
    invokeNamed("triggerVibratorBurst")
    val abstractImageButtonMaxYOffset = VibratorWork(
        groupID,
        groupSuccessBurstRepeat,
        repeat,
        valueDuration,
        toast
    )
    AsyncLauncher.launch(this.scope(), abstractImageButtonMaxYOffset).await()
}
