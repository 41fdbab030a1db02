/*
 * Refuses update files that carry a release, logs the start, then executes a task that sends a
 * one-stage image for the given package type.
 */
package o

import com.belrivio.core.shared.platform.Platform

internal suspend fun UpdateRepository.sendSplit(
    wake: PackageType
) {
    val updates =
        loadUpdateFileInfo()?.release
    if (updates != null) {
        throw UpdateException("splitAndSend() should not be called for a release file")
    }

    val logger = UpdateRepository.tag
    Platform.logger().log(logger, "Start Split + Send")
    UpdateTask { sendOneStageImage(wake) }.execute()
}
