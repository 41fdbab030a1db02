/*
 * Ties a device session and its command connection to a controller whose subclasses decide what to
 * do with events and errors. The inner Listener is what the connection calls. It logs each event,
 * passes unhandled events and every error to the controller's abstract handlers, and turns each
 * command request into an Operation. That Operation wraps a coroutine object built with this
 * listener.
 */
package o

import com.belrivio.core.shared.platform.Platform
import com.belrivio.core.shared.mellanor.event.Event

public abstract class DeviceController(private val session: Session, private val connection: CommandConnection) {
    /** Receives the connection's callbacks and builds the operations sent to the device. */
    public inner class Listener : ConnectionListener {
        /**
         * Lets coroutine objects built with this listener, such as SendCoroutine, reach the
         * controller and so its connection.
         */
        internal val outer: DeviceController get() = this@DeviceController

        override fun session(): Session = session

        override fun onEvent(event: Event) {
            // Logging comes before the handled check, so handled events are logged too.
            Platform.logger().log(TAG, event.text())

            // An event already marked handled ends here; only the rest reach the subclass's
            // onEvent.
            if (event.handled) return
            this@DeviceController.onEvent(event)
        }

        override fun onError(exception: Throwable) {
            this@DeviceController.onError(exception)
        }

        override fun clearScreen(i: Int, options: CommandOptions?): Operation<Unit> = Operation(block = ClearScreenCoroutine(this, i, options, false))

        override fun sendRequest(request: DeviceRequest) = Operation(block = RequestCoroutine(this, request))

        override fun sendToggle(value: Int, enabled: Boolean, options: CommandOptions?) = Operation(block = ToggleCoroutine(this, value, options, enabled))

        override fun sendData(
            target: Int,
            index: Int,
            kind: DataDescriptor.Kind,
            mode: TransferMode,
            bytes: ByteArray,
            flag: Boolean,
            options: CommandOptions?,
        ): Operation<Unit> {
            return SendCoroutine(this, target, index, kind, mode, bytes, false).let { Operation(context = null, it) }
        }
    }

    /** The callbacks the device connection gives its controller, and the operations it asks of it. */
    interface ConnectionListener {
        fun session(): Session
        fun onEvent(event: Event)
        fun onError(exception: Throwable)
        fun clearScreen(i: Int, options: CommandOptions?): Operation<Unit>
        fun sendRequest(request: DeviceRequest): Operation<Unit>
        fun sendToggle(value: Int, enabled: Boolean, options: CommandOptions?): Operation<Unit>
        fun sendData(target: Int, index: Int, kind: DataDescriptor.Kind, mode: TransferMode, bytes: ByteArray, flag: Boolean, options: CommandOptions?): Operation<Unit>
    }

    /** Events no one handled, and connection errors. */
    protected abstract fun onEvent(event: Event)
    protected abstract fun onError(exception: Throwable)

    /**
     * SendCoroutine reads this through Listener.outer to execute its command.
     */
    fun connection(): CommandConnection = connection

    companion object {
        /**
         * Log tag for the event text written in Listener.onEvent.
         */
        val TAG: String = DeviceController::class.java.simpleName
        /** Milliseconds a command may take. */
        const val defaultTimeout = 5000.0
    }
}
