package o

import com.belrivio.core.shared.mellanor.event.ContinuousScanEvent
import com.belrivio.core.shared.mellanor.event.Event
import com.belrivio.core.shared.mellanor.event.ScanEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlin.time.Duration

// The event side of a device link, as o/ScanEventSubscriber.kt and o/ScanEventBatchEmitter.kt use it.

typealias EncodedBytes = common.ByteData

val common.ByteData.length: Int get() = size

/** The whole data of a scan, length prefix included. */
fun ScanEvent.rawData(): common.ByteData = data()

/** The scans of a batch (its scans list, an ArrayList). */
val ContinuousScanEvent.events: MutableList<ScanEvent> get() = scans as MutableList<ScanEvent>

/** A device setting that scans of a batch are marked with. */
class DeviceOptions {
    @JvmField var enabled = false
    fun isEnabled() = enabled
}

object DeviceTasks {
    /** Completes once the device can take commands. */
    fun whenReady(device: ScannerDevice): Task<Unit> = device.ready!!
}

object DelayTimes {
    fun of(delay: Duration): Long = delay.inWholeMilliseconds
}

/** A device's command link; its EventDispatcher hands the device's events on, one at a time where they must keep order. */
class DeviceConnection(@JvmField val device: ScannerDevice, private val link: CommandConnection) : CommandConnection by link {
    val emitMutex = Mutex()
    /** The wait before each event of a batch. */
    var eventDelay: Duration = Duration.ZERO
    var errorListener: ErrorListener? = null
    /** The events of this device, as they are emitted. */
    val events = MutableSharedFlow<Event>()

    fun interface ErrorListener {
        fun onError(connection: DeviceConnection, error: Throwable)
    }

    inner class EventDispatcher {
        val owner: DeviceConnection get() = this@DeviceConnection
        suspend fun emit(event: Event) = events.emit(event)
    }
}
