/*
 * Serializable holder for an update file's optional package list and release details, both null
 * when missing from the input.
 */
package com.belrivio.core.shared.textprotocolapi.softwareupdate.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class UpdateFileInfo(
    val packages: List<UpdatePackageFileInfo>? = null,
    val release: BELRIVIOReleaseInfo? = null
) {
    companion object {
        // JSON configuration used for update file info
        private val json = Json {
            // Input keys that match no property are skipped rather than failing decoding.
            ignoreUnknownKeys = true
            isLenient = true
        }
    }
}
