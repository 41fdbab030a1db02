/*
 * Suspend block, run as a DeviceTask, that does the initial setup and then three optional steps,
 * each gated on a fresh device info fetch and a minimum version: features from 1.3, configuration
 * from 0.8 and extended scan events from 1.2.
 */
package o

import com.belrivio.core.shared.mellanor.event.ExtendedScanEvent
import com.belrivio.core.shared.util.Version

internal class ReconnectLoop(private val owner: ReconnectingConnection) : suspend (DeviceTask<*>) -> Unit {

    override suspend fun invoke(task: DeviceTask<*>) {
        // InitialSetup runs without task.context, unlike every later step.
        DeviceTask(block = InitialSetup(this.owner, null)).execute()

        val info = DeviceTask(task.context, FetchDeviceInfo(this.owner.session, null)).execute()
        // The step runs only when onTransact against the required version returns zero or more.
        if (info.version.onTransact(Version("1.3")) >= 0) {
            this.owner.session.applyFeatures(task.context).execute()
        }

        val info2 = DeviceTask(task.context, FetchDeviceInfo(this.owner.session, null)).execute()
        if (info2.version.onTransact(Version("0.8")) >= 0) {
            this.owner.session.applyConfiguration(this.owner.configuration, this.owner.options, task.context).execute()
        }

        val info3 = DeviceTask(task.context, FetchDeviceInfo(this.owner.session, null)).execute()
        if (info3.version.onTransact(Version("1.2")) >= 0) {
            ExtendedScanEvent.Factory
            this.owner.session.command("EnableExtendedScanEvents")
        }
    }
}
