/*
 * Runs one device event through a fixed sequence of stages. It first adds display geometry or scan
 * context to the event, then offers it to the active view and each overlay view, and stops if any
 * of them marks it handled. Events that get past the views receive type-specific work: it updates
 * charging, battery and shutdown state on the device, acknowledges or records scans, and folds
 * quick trigger presses into double and triple triggers. After that come the listener's generic
 * onEvent and a possible shutdown. All state lives on the shared ConnectedDevice, so trigger
 * stamps and the shutdown flag carry over from one event's handler to the next.
 */
package o

import com.belrivio.core.shared.layout.element.Button
import com.belrivio.core.shared.mellanor.event.AbortShutdown
import com.belrivio.core.shared.mellanor.event.BatterySOCChangedEvent
import com.belrivio.core.shared.mellanor.event.ChargingEvent
import com.belrivio.core.shared.mellanor.event.DoubleTriggerEvent
import com.belrivio.core.shared.mellanor.event.Event
import com.belrivio.core.shared.mellanor.event.RemovedFromChargerEvent
import com.belrivio.core.shared.mellanor.event.RequestShutdown
import com.belrivio.core.shared.mellanor.event.ScanEvent
import com.belrivio.core.shared.mellanor.event.SystemShutdownEvent
import com.belrivio.core.shared.mellanor.event.TouchEvent
import com.belrivio.core.shared.mellanor.event.TriggerEvent
import com.belrivio.core.shared.mellanor.event.TripleTriggerEvent

/**
 * Handles a single event received from the device.
 *
 * The event is first passed to the views, then to the event type specific handling
 * and finally to the device listener.
 */
class ScanHandler(
    private val outer: ConnectedDevice.EventDispatcher,
    private val device: ConnectedDevice,
    val event: Event
) {
    /**
     * Suspends while display info is fetched and while type-specific work awaits device tasks, so
     * callers must run it from a coroutine.
     */
    suspend fun handle() {
        // A disposed device drops the event before any view or listener sees it.
        if (device.isDisposed()) {
            return
        }

        // The request is awaited before the views run, so both the views and the scaling in
        // handleSpecific can read displayInfo.
        if (event is TouchEvent) {
            // Display geometry is needed to scale the touch coordinates
            event.displayInfo = device.protocol.requestDisplayInfo().await()
        }

        if (event is ScanEvent && device.scanContext != null) {
            event.context = device.scanContext
        }

        val viewModels = device.viewModels
        // Views get the first look; if one sets handled, no state change, feedback or listener
        // callback happens for this event.
        viewModels.activeViewModel?.view?.handleEvent(event)

        for (viewModel in viewModels.overlayViewModels) {
            viewModel.view?.handleEvent(event)
        }

        if (event.handled) {
            return
        }

        handleSpecific()
    }

    /**
     * Handle specific events (Scan, Touch, Button, Charging status and Shutdown),
     * then pass the event to the listener.
     */
    private suspend fun handleSpecific() {
        // A scan for which handleScan returns false ends everything here, including the shutdown
        // and listener steps below.
        when (event) {
            is ScanEvent -> if (!handleScan(event)) return
            is TouchEvent -> device.listener?.let { listener ->
                val info = event.displayInfo
                // Converts pixels to display units, e.g. x=100 on a 200-pixel-wide display of
                // width 1.54 gives 0.77; without display info the raw pixel value is passed
                // through.
                val x = if (info != null) {
                    event.x / info.pixelWidth.toFloat() * info.width
                } else {
                    event.x.toDouble()
                }
                val y = if (info != null) {
                    event.y / info.pixelHeight.toFloat() * info.height
                } else {
                    event.y.toDouble()
                }
                listener.onTouch(device, x, y, device.viewModels.activeScreen, event)
            }
            is ButtonClickEvent -> {
                device.listener?.onButtonClick(
                    device, event.source as? Button, event
                )
            }
            is ChargingEvent -> {
                device.isCharging = true
                device.listener?.onStartCharging(device)
            }
            is BatterySOCChangedEvent -> {
                device.batteryLevel = event.level

                device.listener?.onBatteryLevelChanged(device, event.level)
            }
            is RemovedFromChargerEvent -> {
                device.isCharging = false
                device.listener?.onStopCharging(device)
                device.handleRemovedFromCharger()
            }
        }

        // Feedback runs only for buttons that ask for it, and any failure is reported to the
        // dispatcher's error handler rather than thrown.
        if (event is ButtonClickEvent && event.source is Button && (event.source as Button).feedbackOnClick) {
            val feedback = device.protocol.triggerFeedback(1, 100, 50)
            feedback.onError { e -> outer.onError(e) }
        }

        // The shutdown screen is offered once per request, and only when a listener exists and
        // returns true from onRequestShutdown.
        if (event is RequestShutdown && !device.shutdownRequested) {
            val listener = device.listener
            if (listener != null && listener.onRequestShutdown(device, event)) {
                device.viewBeforeShutdown = device.viewModels.activeViewModel?.view
                device.shutdownRequested = true
                val shutdownLayout = device.setLayoutXml(
                    "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<BelrivioLayout name=\"ACME Device Shutdown Layout\">\n    <device width=\"1.54\" height=\"1.54\" pxx=\"200\" pxy=\"200\">\n        <screen default=\"true\" name=\"default\">\n            <staticElements>\n                <StatusBar />                <cell horizontalAlignment=\"center\" y=\"30\">TAP TO</cell>\n                <cell horizontalAlignment=\"center\" y=\"60\">TURN OFF</cell>\n                <icon horizontalAlignment=\"center\" y=\"100\" name=\"shutdown\"/>\n            </staticElements>\n        </screen>\n    </device>\n</BelrivioLayout>"
                )
                // Feedback fires only after the layout has finished being applied.
                shutdownLayout.onFinished {
                    device.protocol.triggerFeedback(2, 200, 100)
                }
                // Kept so a later AbortShutdown can wait for this layout before restoring the
                // earlier one.
                device.shutdownLayoutTask = shutdownLayout
            }
        }

        if (event is AbortShutdown && device.shutdownRequested) {
            // Waiting here keeps the restored layout from being overtaken by a shutdown layout
            // that is still being sent.
            device.shutdownLayoutTask?.await()
            device.shutdownLayoutTask = null
            // Restore the layout that was shown before the shutdown request
            device.layoutBeforeShutdown?.let { layout ->
                device.setLayout(layout).onFinished {
                    // The flag is cleared only once the restore finishes; if no earlier layout is
                    // stored, the device stays in the shutdown-requested state.
                    device.shutdownRequested = false
                }
            }
        }

        // Touching the shutdown screen confirms the shutdown
        if (event is TouchEvent && device.shutdownRequested && !event.handled) {
            outer.shutdown(Disconnection.Reason.DEVICE_SHUTDOWN_USER)
            // Marking the touch handled stops the return below from passing it to the listener or
            // trigger logic.
            event.handled = true
        }

        if (event.handled) {
            return
        }

        // A trigger that completed a double or triple press is reported only as that combined
        // event, never as a plain trigger to onEvent.
        if (event is TriggerEvent && handleTrigger(event)) {
            return
        }

        device.listener?.onEvent(device, event)

        if (event is SystemShutdownEvent || event is ChargingEvent) {
            val isCharging = event is ChargingEvent
            val listener = device.listener

            // Shutdown needs either no listener or the listener's consent; a charging event also
            // needs no pending operation, or one whose task is done (isDone() != false accepts
            // both null and true).
            if ((listener == null || listener.shouldShutdown(device, isCharging)) &&
                (event !is ChargingEvent || device.pendingOperation.value?.task?.isDone() != false)
            ) {
                val reason = if (event is SystemShutdownEvent) {
                    Disconnection.Reason.DEVICE_SHUTDOWN_USER
                } else {
                    Disconnection.Reason.DEVICE_SHUTDOWN_CHARGING
                }
                outer.shutdown(reason)
            }
        }
    }

    /**
     * Handle the scan event. Returns false when the handling of the event ends here.
     */
    private suspend fun handleScan(scan: ScanEvent): Boolean {
        // An unacknowledged scan is sent back for acknowledgement and goes no further, so the
        // history and the listener see it only once it carries an acknowledgement.
        if (device.settings.acknowledgeScans && scan.acknowledgement == null) {
            outer.acknowledgeScan(scan)
            return false
        }

        if (device.protocol.options.flagScans()) {
            scan.flagged = true
        }

        // Adding and pruning happen inside one access call, so no other access sees the history
        // between the two steps.
        device.scanHistory.access { scans ->
            scans.add(scan)
            pruneScanHistory(scans)
        }

        device.listener?.onScan(
            device, scan.barcode, scan
        )

        // The case-sensitive match runs after onScan, so the listener has already seen the code
        // before it can accept the handover.
        if (scan.barcode.contains("XXConnectHSD50XX:", ignoreCase = false)) {
            val listener = device.listener
            if (listener != null && listener.onConnectCodeScanned(device)) {
                device.disconnect(Disconnection.Reason.DEVICE_SCAN_HANDOVER_NEW_CONNECT_CODE, false)
                // Returning false skips the rest of handleSpecific once the device has been
                // disconnected.
                return false
            }
        }

        return true
    }

    /**
     * Handle trigger events (1, 2 and 3 button presses).
     * Returns true when a double or triple trigger was reported.
     */
    private fun handleTrigger(trigger: TriggerEvent): Boolean {
        // When a stored time exists and this check on the new trigger's time gives a non-negative
        // result, the stored time is cleared.
        if (device.lastTriggerTime != null &&
            supportRemove.RemoteActionCompatParcelizer().onTransact(trigger.time)
                .asBinder(AsyncLayoutInflaterInflateThread(10000.0)) >= 0
        ) {
            device.lastTriggerTime = null
        }

        if (device.doubleTriggerTime != null &&
            supportRemove.RemoteActionCompatParcelizer().onTransact(trigger.time)
                .asBinder(AsyncLayoutInflaterInflateThread(10000.0)) >= 0
        ) {
            device.doubleTriggerTime = null
        }

        device.lastTriggerStamp?.let {
            // A press within 300 stamp units of the previous single press is a double; for
            // example, with an elapsed value of -9950, adding 10000 gives 50, which counts.
            var elapsed = TriggerEvent.elapsed(it, trigger.stamp)

            // Trigger stamps wrap around at 10000
            if (elapsed < 0 || elapsed > 300) {
                elapsed += 10000
            }

            if (elapsed >= 0 && elapsed <= 300) {
                // The double press becomes the base for a possible triple press, and the
                // single-press record is cleared so the next press is not paired with it again.
                device.doubleTriggerStamp = trigger.stamp
                device.doubleTriggerTime = trigger.time
                device.lastTriggerStamp = null
                device.lastTriggerTime = null
                device.listener?.onEvent(device, DoubleTriggerEvent(event.source, event))
                return true
            }
        }

        device.doubleTriggerStamp?.let {
            var elapsed = TriggerEvent.elapsed(it, trigger.stamp)

            if (elapsed < 0 || elapsed > 300) {
                elapsed += 10000
            }

            if (elapsed >= 0 && elapsed <= 300) {
                // The double stamp is left in place, so any further press within 300 units of it
                // is reported as a triple as well.
                device.listener?.onEvent(device, TripleTriggerEvent(event.source, event))
                return true
            }
        }

        // Any other press starts a new sequence, and returning false lets the plain trigger reach
        // the listener's onEvent.
        device.lastTriggerStamp = trigger.stamp
        device.lastTriggerTime = trigger.time
        return false
    }
}
