/*
 * Device-info callback used after a trigger mode change. On firmware 0.8 or newer it cancels any
 * pending update and schedules a delayed reapply of the trigger mode and profile.
 */
package o

import com.belrivio.core.shared.util.Version
import java.util.concurrent.CancellationException
import common.DeviceVersions as DeviceInfo

class ReconnectTimeoutHandler(private val api: DeviceApi) : (DeviceInfo) -> Unit {

    override fun invoke(message: DeviceInfo) {

        if (message.firmwareVersion.onTransact(Version("0.8")) >= 0) {

            // Cancelling the previous delay means that rapid changes apply only the last one.
            api.triggerModeUpdateTask?.cancel(
                CancellationException("Cancelled")
            )
            val relative = Task.delay(TimeDuration.of(20.0).toDelay())
            relative.onSuccess {
                // Settings are sent only if, when the delay ends, the connection's values differ
                // from the API's.
                if (api.connection.scanSettings.triggerMode != api.triggerMode ||
                    api.connection.scanSettings.profile != api.profile
                ) {
                    api.connection.applyScanSettings(
                        api.triggerMode,
                        api.profile
                    )
                }
            }

            api.triggerModeUpdateTask = relative
        }
    }
}
