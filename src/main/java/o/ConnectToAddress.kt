package o

/**
 * Connects to the device with the given [address], reporting every scan result to the activity.
 */
internal fun connectToAddress(activity: ScannerConnectActivity, address: String): () -> Task<Connection> = {
    val manager = activity.serviceConnection.service?.connectionManager!! as ServiceHost
    manager.connect(
        AddressTarget(address),
        null,
        activity::didFindDevice,
        ScanTimeout.from(ScannerConnectActivity.scanTimeout()),
        null
    )
}
