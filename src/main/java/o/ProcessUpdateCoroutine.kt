/*
 * Builds preparedUpdate once and reuses it on later calls; file info without a release, including
 * missing info, is split and converted, otherwise the opened update archive is converted.
 */
package o

internal suspend fun UpdateRepository.processUpdate(
    nowUsecase: ConnectedDevice,
    task: UpdateTask
): PreparedUpdate {
    // An update prepared earlier is reused
    preparedUpdate = preparedUpdate ?: run {
        val updateFileInfo = loadUpdateFileInfo()
        if (updateFileInfo?.release == null) {
            splitAndConvert(nowUsecase, updateFileInfo, task.progress)
        } else {
            openUpdateArchive {
                convertUpdateArchive(nowUsecase, task.progress, updateFileInfo, it)
            }
        }
    }
    return preparedUpdate!!
}
