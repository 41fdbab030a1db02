/*
 * Records "sendSoftware", then builds a SessionResult from the companion, scope info, client ID,
 * the pending's attribute and storage info, plus a submitter factory.
 */
package o

internal suspend fun TextProtocolClient.deviceResourcesJob(
    pending: Pending<*>,
    scopeInfo: ScopeInfo,
    storageInfo: StorageInfo
): SessionResult {
    invokeNamed("sendSoftware")
    return SessionResult(
        companionOf(),
        scopeInfo,
        scope().client.getID(),
        pending.attribute,
        { first, second, value, hint, attribute ->
            Pending(block = SubmitterFactory(this, hint, first, second, value, attribute))
        },
        storageInfo
    )
}
