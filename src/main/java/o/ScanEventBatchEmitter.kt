/*
 * Splits one scan event's raw data into a batch of inner scan events and publishes them. The raw
 * bytes are walked as records, each a 4-digit hexadecimal length followed by that many bytes. Each
 * record becomes a ScanEvent tied to a shared ContinuousScanEvent batch. The batch is emitted
 * first, then each inner event is emitted with a delay while the connection's emit lock is held.
 */
package o

import com.belrivio.core.shared.mellanor.event.ContinuousScanEvent
import com.belrivio.core.shared.mellanor.event.Event
import com.belrivio.core.shared.mellanor.event.ScanEvent
import kotlinx.coroutines.sync.withLock

internal suspend fun DeviceConnection.EventDispatcher.ScanEventBatchEmitter(scanEvent: ScanEvent) {
    val batch = ContinuousScanEvent(this, scanEvent)

    // Byte offset of the next length prefix within the raw data.
    var index = 0

    // The raw data holds inner events, each prefixed by 4 hexadecimal digits giving its length
    while (index < scanEvent.rawData().length - 4) {
        val startOfInnerEvent = index

        // Inclusive range covering exactly the four prefix bytes, e.g. 0..3 when index is 0.
        val innerEventDescriptionBytesIndexes = startOfInnerEvent..(startOfInnerEvent + 3)

        val lengthData = scanEvent.rawData()
        // A prefix that is not valid hexadecimal ends parsing, but the records already collected
        // are still emitted.
        val innerEventDescriptionLengthHexadecimal = EncodedBytes(
            lengthData.bytes.sliceArray(innerEventDescriptionBytesIndexes),
            lengthData.encoding
        ).toString().toIntOrNull(16) ?: break

        // Stop at a length that is negative or runs past the end of the raw data
        if (innerEventDescriptionLengthHexadecimal < 0 ||
            innerEventDescriptionLengthHexadecimal > lengthData.bytes.size - (startOfInnerEvent + 4)
        ) {
            break
        }

        // The body slice is inclusive, so prefix "0005" at index 0 takes bytes 4..8, and a zero
        // length gives an empty slice.
        val scannedInnerEvent = ScanEvent(
            this,
            Event(
                this,
                "ScanEvent",
                null,
                scanEvent.rawData().let { description ->
                    EncodedBytes(
                        description.bytes.sliceArray(
                            (startOfInnerEvent + 4)..(startOfInnerEvent + 3 + innerEventDescriptionLengthHexadecimal)
                        ),
                        description.encoding
                    )
                },
                scanEvent.approx()
            ),
            true,
            batch
        )

        if (owner.device.options.isEnabled()) {
            scannedInnerEvent.optionEnabled = true
        }

        batch.events.add(scannedInnerEvent)

        // Skips the prefix and the body, so "0005" moves index from 0 to 9.
        index += innerEventDescriptionLengthHexadecimal + 4
    }

    // The batch goes out before any of its inner events.
    emit(batch)

    // The lock stays held across every delay, so other code that takes emitMutex cannot emit
    // between these inner events.
    owner.emitMutex.withLock {
        for (event in batch.events) {
            Task.delay(DelayTimes.of(owner.eventDelay)).await()

            emit(event)
        }
    }
}
