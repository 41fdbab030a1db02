package o

/**
 * Suspends until [device] reports that it is ready and then hands the device back.
 */
internal fun awaitDeviceReady(device: ScannerDevice): suspend (Any?) -> ScannerDevice = { _ ->
    device.ready!!.await()
    device
}
