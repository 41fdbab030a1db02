/*
 * Turns a compatibility issue into text by returning its toString() result.
 */
package o

import com.belrivio.core.shared.textprotocolapi.softwareupdate.model.CompatibilityIssue

internal object IssueTextMapper : (CompatibilityIssue) -> CharSequence {
    override fun invoke(it: CompatibilityIssue): CharSequence = it.toString()
}
