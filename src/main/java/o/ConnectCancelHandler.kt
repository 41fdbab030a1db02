/*
 * Finish callback for a connect task: it closes the transport only while the flow's API still
 * reports a running connect, and picks the close reason from the type of the error.
 */
package o

import java.util.concurrent.CancellationException
import app.BelrivioConnection as Transport

internal class ConnectCancelHandler(
    private val flow: EnsureConnectJob.ConnectDeviceFlow,
    private val io: Transport
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        if (flow.api.isConnecting()) {
            io.close(
                if (error is CancellationException) {

                    ConnectionEvent.DisconnectReason.CANCELLED_CONNECT
                } else {

                    ConnectionEvent.DisconnectReason.DEVICE_FAILED_CONNECT
                }
            )
        }
    }
}
