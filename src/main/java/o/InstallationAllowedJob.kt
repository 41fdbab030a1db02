/*
 * Sends ChangeInstallationAllowableness carrying the pending's attribute, awaits the response, and
 * makes sure its data has been decoded.
 */
package o

import com.belrivio.core.shared.util.Version

internal suspend fun TextProtocolClient.installationAllowedJob(
    valueCount: Pending<*>,
    groupID: Boolean
) {
    invokeWithVersion("changeInstallationAllowed", Version("0.13"))
    val allowFlag = AsyncLauncher.launch(
        this.scope(),
        InstallationWork(
            "ChangeInstallationAllowableness",
            if (groupID) AllowFlag("1") else AllowFlag("0"),
            valueCount.attribute
        )
    ).await()
    // The response data is decoded once and kept on the response.
    if (allowFlag.responseData == null) {
        // The response's own source decodes it, with the response itself as input.
        allowFlag.responseData = allowFlag.source.decode(allowFlag)
    }
    allowFlag.responseData!!
}
