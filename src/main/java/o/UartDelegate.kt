/*
 * Relays MellaNor client callbacks to a UartSession. Each callback goes to the session's
 * connectionListener and then to its SessionListener, and any listener that is null is skipped. A
 * received message also opens a connector session, and that session's events reach the
 * SessionListener.
 */
package o

import com.belrivio.core.shared.platform.Platform
import o.UartException.Device
import o.MellaNorClient.ConnectionListener

class UartDelegate(
    private val session: UartSession
) : ConnectionListener {
    private val tag = "mellaNorUARTServiceDelegate"

    override fun onMessage(message: Message) {
        Platform.logger.debug(
                tag, "didReceive: ${HexStrings.toHex(message.data)}"
        )
        session.connectionListener?.onMessage(message)

        // Failures of the session task are tracked with the exception class, its message and the
        // received message, using empty strings when these are null, and are then passed to the
        // listener.
        val onError: (Throwable) -> Unit = {
            Platform.analytics.trackEvent(
                    "Receive Error",
                    hashMapOf(
                            "exception" to (it::class.simpleName ?: ""),
                            "exc_message" to (it.message ?: ""),
                            "message_received" to message.toString()
                    )
            )

            session.listener?.onError(it)
        }
        // Every event the connector emits here is logged and then forwarded.
        val task = session.connector.openSession(message) {
            Platform.logger.debug(tag, "Event: ${it.type}")
            session.listener?.onEvent(it)
        }
        launchIn(task.context, ErrorTask(task, onError, null))
    }

    override fun onDisconnect(device: Device) {
        // Pending connector work is failed with code -1 before either listener is told of the
        // disconnect.
        session.connector.onFailure(
                UartException(
                        -1,
                        device,
                        "Device Disconnected"
                )
        )
        session.connectionListener?.onDisconnect(device)
        session.listener?.onDisconnect(device)
    }

    override fun onError(ex: Throwable) {
        session.connectionListener?.onError(ex)
        session.listener?.onError(ex)
    }

    override fun onClosed() {
        session.connectionListener?.onClosed()
        session.listener?.onClosed()
    }
}
