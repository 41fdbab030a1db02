/*
 * Checks connection and firmware before decoder-board settings are handled; when the check fails,
 * it only logs the connection state.
 */
package o

import com.belrivio.core.shared.platform.Platform
import com.belrivio.core.shared.util.Version

/**
 * Needs a connected device with firmware 0.11 or newer.
 */
class SendDecoderSettings(private val api: DeviceApi) {

    suspend operator fun invoke() {

        // The && short-circuits, so deviceInfo is dereferenced only when isConnected() is true.
        if (api.isConnected() && api.deviceInfo!!.firmwareVersion.onTransact(
                Version("0.11")
            ) >= 0
        ) {

            @Suppress("UNUSED_VARIABLE")
            val board = api.decoderBoard
            return
        }

        // Reached when the device is not connected or the firmware check fails. A firmware
        // rejection therefore logs Connected: true.
        Platform.RemoteActionCompatParcelizer().debug(
            DeviceApi.TAG,
            "Cannot send decoderboard Settings. Connected: ${api.isConnected()}"
        )
    }
}
