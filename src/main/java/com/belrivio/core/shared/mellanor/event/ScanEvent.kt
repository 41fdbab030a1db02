/*
 * Treats an event's data as a barcode scan: four bytes of hex length, then the barcode bytes. The
 * companion registers with EventParser and builds instances. Construction checks the length
 * prefix. The getters strip it, split off a two-byte type code in extended mode, and decode the
 * rest into a Barcode with the shared connectedTemplate.
 */
package com.belrivio.core.shared.mellanor.event

import common.Barcode
import common.BarcodeType
import common.ByteData
import common.CodedEventCreator
import common.EventParseException
import common.InstanceCache
import common.InstanceMap
import common.TextEncoding

/**
 * With keepWhole the data is used as it stands, with no prefix stripped and no validation.
 */
open class ScanEvent(o: Any, event: Event, private val keepWhole: Boolean = false,
                     val continuousEvent: ContinuousScanEvent? = null) :
    Event(o, event.name, event.kind(), event.data(), event.attributes(), event.options(),
        event.metadata()) {

    constructor(o: Any, event: Event) : this(o, event, false)

    companion object Factory : Event.Creator,
        CodedEventCreator {
        val factory = this

        // Shared by every ScanEvent, so changing it changes how all later describe calls decode
        // text.
        var connectedTemplate =
            ByteData.defaultEncoding()

        init {
            EventParser.register(factory)
        }

        fun typeCode() = 0

        override fun code(): Int {
            return typeCode()
        }

        override fun isVariant(): Boolean {
            return false
        }

        override fun eventName(): String {
            return ScanEvent::class.c_()!!
        }

        override fun create(o: Any, event: Event): Event = ScanEvent(o, event)
    }

    val sourceEvent: Event = event

    var extended: Boolean = false
    var suppressed: Boolean = false
    /** Set on the scans of a batch when the device option is enabled (o/ScanEventBatchEmitter). */
    var optionEnabled: Boolean = false

    fun getOrigin() = sourceEvent
    fun getBarcode() = lengthValue()
    fun getScanInfo() = describe()
    var cache: InstanceMap? = null

    /**
     * Runs while extended is still false and cache still null, so the length is checked against
     * everything after the prefix.
     */
    init {
        validate()
    }

    // Drops the four-byte length prefix unless the data is kept whole
    protected fun trimmedValue() = if (keepWhole)
        sourceEvent.data()
    else
        sourceEvent.data().let {
            ByteData(it.bytes.sliceArray(4..sourceEvent.data().size - 1), it.encoding)
        }

    // In extended mode the first two bytes carry the barcode type
    fun lengthValue() = if (extended && trimmedValue().size > 2)
        trimmedValue().let { ByteData(it.bytes.sliceArray(2..trimmedValue().size - 1), it.encoding) }
    else
         trimmedValue()


    /**
     * Reads the first two trimmed bytes as hex and maps them with BarcodeType.fromCode. For
     * example, trimmed "1F1234" gives type 31 here and barcode "1234" from lengthValue.
     */
    private fun thumbValue() = if (extended && trimmedValue().size > 2)
        trimmedValue().let {
            BarcodeType.fromCode(ByteData(it.bytes.sliceArray(0..1), it.encoding).toString().toInt(16))
        }
    else
        null

    /**
     * With a cache, the Barcode goes through InstanceCache.intern; without one, each call builds a
     * new Barcode.
     */
    fun describe() = cache?.let {
        InstanceCache.intern(Barcode(TextEncoding.decode(lengthValue().bytes, connectedTemplate), thumbValue()), it)
    } ?: Barcode(TextEncoding.decode(lengthValue().bytes, connectedTemplate), thumbValue())


    // The first four bytes hold the expected barcode length in hex
    open fun validate() {
        if (keepWhole)
            return
        // For "0003ABC" the prefix gives 3 and "ABC" has size 3, so it passes. A mismatch throws
        // EventParseException, and data under four bytes fails in the slice.
        sourceEvent.data().let { ByteData(it.bytes.sliceArray(0..3), it.encoding) }
            .toString().toInt(16).let {
                if (!keepWhole && lengthValue().size != it) throw EventParseException(
                    "Scan not valid ${sourceEvent.data()}. Wrong length $it vs. Barcode Length ${lengthValue().size} of ${describe()}")
        }
    }
}
