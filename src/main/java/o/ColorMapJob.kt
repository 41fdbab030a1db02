/*
 * Returns the client's fonts map when one is already set. Otherwise it awaits ColorDepthPriority
 * for the reported version and builds a font map from it, with more fonts for newer versions.
 */
package o

import com.belrivio.core.shared.util.Version

internal suspend fun TextProtocolClient.colorMapJob(
    beeperControl: TextCommandOptions<*>
): Map<String, Any> {
    // A fonts map that is already set skips the request. The built map is not stored here, so
    // later calls request again while fonts is null.
    if (this.fonts != null) return requireNotNull(this.fonts)
    val result = Pending(
        beeperControl,
        ColorDepthPriority(this)
    ).await()
    // The available fonts depend on the reported version.
    val version = result.version
    // Branches are checked newest first. Version 1.3 or above gets three fonts, 0.10 up to 1.3
    // gets non-italic LiberationMono, and anything below 0.10 gets bold LiberationMono.
    return when {
        version.compareTo(Version("1.3")) >= 0 -> {
            mapOf(
                "LiberationMono" to FontStyle(italic = true),
                "Bahnschrift_SemiBold" to SemiBoldFontStyle(),
                "Bahnschrift_SemiLight" to SemiLightFontStyle()
            )
        }

        version.compareTo(Version("0.10")) >= 0 -> {
            mapOf("LiberationMono" to FontStyle(italic = false))
        }

        else -> {
            mapOf("LiberationMono" to FontStyle(bold = true, italic = false))
        }
    }
}
