/*
 * Runs one firmware upgrade on the controller's device: it refuses a disconnected or busy device,
 * starts the connection's upgrade with a progress callback that records and forwards changed
 * progress, then waits for the result and stores it.
 */
package o

internal suspend fun UpgradeController.runUpgrade(resources: FirmwareImage): UpgradeResult {
    if (!device.isConnected()) {
        throw UpgradeException(NotConnectedException())
    }
    // A stored result that still holds an active session counts as busy.
    if (result?.activeSession != null) {
        throw UpgradeException(UpgradeBusyException("Multiple Firmware Upgrades at the same time won't work. Please reboot and reconnect the HS 50 first."))
    }

    val job = UpgradeSession().also { this.job = it }
    status = null

    val task = device.connection.upgrade(job, resources) { new ->
        val current = status
        if (current == null || current != new) {
            // store a copy, the reported object may still be changed by its sender
            status = new.copy()
            device.listener?.onUpgradeProgress(device, new)
        }
    }

    task.onSuccess { status?.percent = 100 }
    // On error the session is cancelled, and a disconnect also clears the stored result.
    task.onError { error ->
        this@runUpgrade.job?.cancel(error)
        if (error is DisconnectedException) {
            this@runUpgrade.result = null
        }
    }

    result = task.await()
    return result!!
}
