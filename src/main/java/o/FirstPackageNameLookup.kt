package o

internal suspend fun UpdateRepository.firstPackageName(
    nowUsecase: ConnectedDevice
): PackageType {
    val updates =
        loadUpdateFileInfo()?.release
    if (updates != null) {
        return PackageType.Release
    }
    // The file info is loaded again here; when none is available the package names are null.
    val maybePackageNames = loadUpdateFileInfo()?.packages
    // The first package that reports no compatibility issues for the device
    val packageName = maybePackageNames
        ?.find { it.getRequiredIssues(nowUsecase.deviceInfo!!).isEmpty() }
        ?.name ?: "Unknown"

    // valueOf throws if no PackageType constant matches the name, the "Unknown" fallback included.
    return PackageType.valueOf(packageName)
}
