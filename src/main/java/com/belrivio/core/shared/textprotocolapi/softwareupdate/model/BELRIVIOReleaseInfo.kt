package com.belrivio.core.shared.textprotocolapi.softwareupdate.model

import com.belrivio.core.shared.util.Version

import kotlinx.serialization.Serializable

@Serializable
data class BELRIVIOReleaseInfo(
    val name: String,
    val version: Version,
    val requirements: UpdateFileRequirements? = null
) {
    /**
     * This empty companion object lets extension functions be declared on BELRIVIOReleaseInfo
     * itself.
     */
    companion object
}
