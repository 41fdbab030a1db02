/*
 * Records "triggerLEDBurst" and runs LedBurstWork in the client's scope. Once the work has
 * completed, its result is passed to applyResult.
 */
package o

internal suspend fun TextProtocolClient.ledBurstJob(
    groupID: Int,
    navigationBurstPattern: Int,
    groupSuccessBurstPattern: Int,
    valueDuration: GroupLedColor,
    toast: TextCommandOptions<*>
) {
    invokeNamed("triggerLEDBurst")
    val abstractImageButtonMaxYOffset = LedBurstWork(
        groupID,
        navigationBurstPattern,
        groupSuccessBurstPattern,
        valueDuration,
        toast
    )
    // The work is held in a variable so its result can be read after the launch is awaited.
    AsyncLauncher.launch(this.scope(), abstractImageButtonMaxYOffset).await()
    applyResult(abstractImageButtonMaxYOffset.result)
}
