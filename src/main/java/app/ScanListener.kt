package app

import com.belrivio.core.shared.layout.element.Button
import com.belrivio.core.shared.mellanor.event.Event
import com.belrivio.core.shared.mellanor.event.RequestShutdown
import com.belrivio.core.shared.mellanor.event.ScanEvent
import com.belrivio.core.shared.mellanor.event.TouchEvent

/** Callbacks of a connected device to a scan screen. */
interface ScanListener {
    fun onDeviceInitialized(companion: ScanContext)
    fun onTouch(companion: ScanContext, d: Double, d1: Double, i: Int, event: TouchEvent)
    fun onError(companion: ScanContext?, e: Throwable): Boolean
    fun onClosed(companion: ScanContext)
    fun onDeviceUpdated(companion: ScanContext)
    fun canProceed(companion: ScanContext): Boolean
    fun handleFitWindows(companion: ScanContext, windows: FitWindows)
    fun onFitWindows(companion: ScanContext, windows: FitWindows)
    fun isEnabled(companion: ScanContext, z: Boolean): Boolean
    fun onValueChanged(companion: ScanContext, i: Int)
    fun onRequestShutdown(companion: ScanContext, shutdown: RequestShutdown): Boolean
    fun onDeviceConnected(companion: ScanContext)
    fun onDeviceReady(companion: ScanContext)
    fun onStateChanged(companion: ScanContext, change: DeviceState.Change)
    fun onEvent(companion: ScanContext, event: Event)
    fun onDeviceDisconnected(companion: ScanContext)
    fun onButtonClicked(companion: ScanContext, button: Button?, btn: ExpandedActionView)
    fun onScan(companion: ScanContext, range: ScrollRange, event: ScanEvent)
}
