/*
 * Holds optional version bounds, serialized under the keys =, >, >=, < and <=, and tests one
 * version against them. checkCompatibility checks the set bounds in a fixed order and returns the
 * first one the version breaks as a CompatibilityIssue carrying the target, source, comparison
 * kind, that bound, the hint and the hidden flag. It returns null when every set bound holds.
 */
package com.belrivio.core.shared.textprotocolapi.softwareupdate.model

import com.belrivio.core.shared.util.Version
import compat.Comparison
import compat.Hint
import compat.Target
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class VersionInfoConstraint(
    @SerialName("=")
    private var equals: Version? = null,
    @SerialName(">")
    private var greaterThan: Version? = null,
    @SerialName(">=")
    private var greaterThanOrEqual: Version? = null,
    @SerialName("<")
    private var lesserThan: Version? = null,
    @SerialName("<=")
    private var lesserThanOrEqual: Version? = null,
) {

    public fun checkCompatibility(
        target: Target,
        source: String,
        version: Version?,
        hintCategory: Hint? = null,
        hidden: Boolean = false
    ): CompatibilityIssue? {
        // A missing version cannot break any bound, so it counts as compatible.
        if (version == null) return null

        // Uses Version.equals, which compares numerically, so a bound of 1.0 accepts both 1 and
        // 1.0.0.
        this.equals?.let { equals ->
            if (equals != version)
                return CompatibilityIssue(
                    target,
                    source,
                    Comparison.EQUAL,
                    equals,
                    hintCategory,
                    hidden
                )
        }
        // Fails when the bound is not strictly below the version: a bound of 1.2 rejects 1.2 and
        // 1.1 but accepts 1.2.1.
        this.greaterThan?.let { greaterThan ->
            if (greaterThan >= version)
                return CompatibilityIssue(
                    target,
                    source,
                    Comparison.GREATER_THAN,
                    greaterThan,
                    hintCategory,
                    hidden
                )
        }
        this.greaterThanOrEqual?.let { greaterThanOrequal ->
            if (greaterThanOrequal > version)
                return CompatibilityIssue(
                    target,
                    source,
                    Comparison.GREATER_THAN_OR_EQUAL,
                    greaterThanOrequal,
                    hintCategory,
                    hidden
                )
        }
        // Fails unless the version is strictly below the bound: a bound of 2.0 rejects 2 as well
        // as 2.1.
        this.lesserThan?.let { lesserThan ->
            if (lesserThan <= version)
                return CompatibilityIssue(
                    target,
                    source,
                    Comparison.LESS_THAN,
                    lesserThan,
                    hintCategory,
                    hidden
                )
        }
        this.lesserThanOrEqual?.let { lesserThanOrEqual ->
            if (lesserThanOrEqual < version)
                return CompatibilityIssue(
                    target,
                    source,
                    Comparison.LESS_THAN_OR_EQUAL,
                    lesserThanOrEqual,
                    hintCategory,
                    hidden
                )
        }

        // Reached only when every bound that is set holds.
        return null
    }
}
