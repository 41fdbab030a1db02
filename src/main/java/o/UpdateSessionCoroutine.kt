/*
 * Runs a multi-package update inside an updater session. It fetches release file info, rejects a
 * selection of several packages when multi update is unsupported, and rejects any unsupported
 * package. It then builds one child SoftwareUpdater per matching package name, and each child
 * folds its progress into the parent's progress. Uploads are started one after another, then all
 * finishUpdate tasks are awaited together.
 */
package o

import com.belrivio.core.shared.textprotocolapi.softwareupdate.model.ReleaseFileInfo

internal class UpdateSessionCoroutine(
    private val updater: SoftwareUpdater,
    private val connection: ScannerConnection,
    private val selectedPackages: List<UpdatePackage>?,
    private val settings: UpdateSettings?,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(receiver: Any?) {
        updater.withSession { session ->
            val releaseInfo = updater.requestReleaseFileInfo(connection).await() as ReleaseFileInfo
            if (!releaseInfo.supportsMultiUpdate && selectedPackages != null && selectedPackages.size > 1) {
                throw SoftwareUpdateException("You cannot multi update this device as it does not support it. Please only select one package.")
            }

            // With no selection, every package from the release info is used; the multi-update
            // check above applies only to an explicit selection.
            val packages = selectedPackages ?: releaseInfo.packages
            if (packages != null && packages.any { !it.isSupported }) {
                throw SoftwareUpdateException("You cannot select an unsupported package.")
            }

            // lateinit lets each child's progress callback refer to the whole list; a callback
            // fired before this assignment completes would throw
            // UninitializedPropertyAccessException.
            lateinit var packageUpdaters: List<SoftwareUpdater>
            packageUpdaters = updater.packagesByName!!
                .filter { packages != null && packages.contains(it.value) }
                .keys
                .map { name ->
                    SoftwareUpdater(
                        session.forPackage(name),
                        updater.deviceInfo,
                        updater.transport,
                        updater.dispatcher,
                    ) { _ ->
                        // Combine the progress of all package updates into the overall progress
                        updater.progress.isSizeKnown = packageUpdaters.all { it.progress.isSizeKnown }
                        // Example: packages of size 100 and 300 at 50 and 10 percent give (50*100
                        // + 10*300) / 400 = 20 percent overall.
                        if (updater.progress.isSizeKnown) {
                            // Average weighted by package size, remaining time of the slowest package
                            updater.progress.percent =
                                packageUpdaters.sumOf { it.progress.percent * it.progress.totalSize } /
                                    packageUpdaters.sumOf { it.progress.totalSize }
                            updater.progress.remainingTime = packageUpdaters.maxOf { it.progress.remainingTime }
                        } else {
                            // Without known sizes, each package counts equally in a plain average.
                            updater.progress.percent = packageUpdaters.sumOf { it.progress.percent } / packageUpdaters.size
                        }
                        updater.progressListener?.invoke(updater.progress)
                    }
                }

            val updateSettings = settings ?: defaultUpdateSettings()
            // Uploads are started in list order before any finish step begins.
            for (packageUpdater in packageUpdaters) {
                packageUpdater.uploadPackage(updateSettings, connection)
            }
            Task.all(packageUpdaters.map { it.finishUpdate(connection, updateSettings) }).await()
        }
    }
}
