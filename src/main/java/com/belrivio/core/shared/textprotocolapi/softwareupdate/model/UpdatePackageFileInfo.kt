package com.belrivio.core.shared.textprotocolapi.softwareupdate.model

import com.belrivio.core.shared.util.Version
import core.DeviceUpdateParameters
import core.InvalidUpdateOperationException
import core.UpdateFileType
import kotlinx.serialization.Serializable

@Serializable
data class UpdatePackageFileInfo(
    val name: String,
    val type: String,
    val file: String,
    val size: Int,
    val version: Version,
    val requirements: UpdateFileRequirements? = null,
    val softRequirements: UpdateFileRequirements? = null,
    val readStrategy: String? = null
) {
    /**
     * Get the Compatibility issues for this update
     *
     * @param parameters The mandatory parameters present on the target system, including the target compatReq
     * @return The compatibility issues for this update. An empty set if it is compliant
     */
    fun getRequiredIssues(parameters: DeviceUpdateParameters): Set<CompatibilityIssue> {
        return this.requirements?.checkCompatibility(parameters) ?: setOf()
    }

    /**
     * Get the Soft Compatibility issues for this update. Those issues can be resolved by checking for new software
     *
     * @param parameters The mandatory parameters present on the target system, including the target compatReq
     * @return The compatibility issues for this update. An empty set if it is compliant
     */
    fun getSoftIssues(parameters: DeviceUpdateParameters): Set<CompatibilityIssue> {
        // The true flag marks this check as soft; no soft requirements means no issues.
        return this.softRequirements?.checkCompatibility(parameters, true) ?: setOf()
    }

    /**
     * Compare the version of this update with the version of the same type present on the device
     *
     * @param parameters Mandatory versions for this device
     * @throws InvalidUpdateOperationException for release packages. Component based comparison should be done with SubPackages
     * @return A positive number if this version is newer, a negative number if it is older, 0 if equal or the type is unknown
     */
    fun compareWith(parameters: DeviceUpdateParameters): Int = when {
        // Types are matched by the enum's string form, so an unrecognised type returns 0 and
        // cannot be told apart from an equal version.
        this.type == UpdateFileType.Bootloader.toString() -> this.version.compareTo(parameters.bootloaderVersion)
        this.type == UpdateFileType.FirmwareMCU.toString() -> this.version.compareTo(parameters.firmwareVersion)
        this.type == UpdateFileType.ScriptBLE.toString() -> this.version.compareTo(parameters.scriptVersion)
        this.type == UpdateFileType.FirmwareDecoder.toString() -> this.version.compareTo(parameters.decoderVersion)
        // Both decoder file types compare against the same decoderVersion.
        this.type == UpdateFileType.LargeDecoderFW.toString() -> this.version.compareTo(parameters.decoderVersion)
        // A missing touch version on the device is compared against Version("0").
        this.type == UpdateFileType.FirmwareTouch.toString() -> // Check platform compat
            if (parameters.touchVersion == Version("11", true)) {
                if (this.version == Version("10", true)) {
                    1 // this.version > old.version
                } else {
                    -1 // Think of it as this.version < old.version
                }
            } else {
                (this.version.compareTo(parameters.touchVersion
                    ?: Version("0")))
            }
        // Release packages hold no single comparable version, so callers must compare their
        // sub-packages.
        this.type == UpdateFileType.Release.toString() ->
            throw InvalidUpdateOperationException("Should not be called for a release version. Please check sub-packages")
        else -> 0
    }
}
