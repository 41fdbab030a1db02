package com.belrivio.core.shared.textprotocolapi.softwareupdate.model

import com.belrivio.core.shared.util.Version

import compat.Target as IssueType
import compat.Hint as Remedy
import compat.Comparison as VersionRequirement

/**
 * Class describing an incompatibility issue.
 */
data class CompatibilityIssue(
    /**
     * Type of issue
     */
    val type: IssueType,
    var name: String,
    var requirement: VersionRequirement,
    var version: Version?,
    /**
     * Remedy to be applied in case this issue occurs
     */
    val remedy: Remedy?,
    val required: Boolean
) {
    /**
     * A missing version is printed as "null" after the requirement, because the nullable value
     * goes straight into the string.
     */
    override fun toString(): String = "$name, version needed: $requirement $version"
}
