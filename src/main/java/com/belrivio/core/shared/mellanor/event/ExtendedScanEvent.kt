package com.belrivio.core.shared.mellanor.event

import common.ByteString
import common.ExtendedScanRegistry
import common.GroupKey
import common.InvalidScanException
import common.Parser

/**
 * Scan event whose barcode can arrive split over several packages. The packages of one group are
 * collected and their variable parts are joined.
 */
class ExtendedScanEvent private constructor(message: Any, src: Event, previous: ContinuousScanEvent? = null) :
    ScanEvent(message, src, false, previous) {

    /**
     * Parser entry with order 1 and single; Marker is a second entry with order 2, not single.
     */
    companion object Factory : Event.Protocol<Any>, Parser {

        init {
            EventParser.register(this)
        }

        /**
         * Second parser entry of this event, with its own order
         */
        val sharedMarker = Marker

        override fun order(): Int {
            return 1
        }

        override fun eventName() = ExtendedScanEvent::class.simpleName!!

        override fun isSingle() = true

        override fun create(message: Any, src: Event): Event = ExtendedScanEvent(message, src)

        object Marker : Parser {
            override fun isSingle() = false

            override fun order() = 2
        }
    }

    data class ExtendedScanEventWrapper(val overallPackages: Int, private val firstEvent: ExtendedScanEvent) {
        var flagged = false
        val members = mutableMapOf<Int, ExtendedScanEvent>(0 to firstEvent)

        fun getMessage(): ByteString {
            // Keys are sorted so parts join in index order whatever order the packages arrived in.
            return members.keys.sorted().fold(ByteString.EMPTY) { prefix, idx ->
                prefix + members[idx]!!.getVariablePart().bytes
            }
        }
    }

    /**
     * Message fields are hex text: chars 0-1 group key, 2-5 package count, 6-9 package index,
     * 10-11 barcode length, then the barcode part. For example, "0A0003" gives key 10 and 3
     * packages.
     */
    val groupKey = GroupKey(src.getMessage().slice(0..1).toString().toInt(16))
    private val groupLength = src.getMessage().slice(2..5).toString().toInt(16)

    // Only a known group that is not newer than the current one carries an index
    private val groupIndex =
        if (ExtendedScanRegistry.current() != null &&
            ExtendedScanRegistry.map().containsKey(groupKey) &&
            groupKey.compareTo(ExtendedScanRegistry.current()!!) <= 0
        ) {
            src.getMessage().slice(6..9).toString().toInt(16)
        } else {
            0
        }

    init {
        if (groupIndex == 0) {
            // Index 0 starts a fresh wrapper and replaces any earlier group under the same key.
            ExtendedScanRegistry.map()[groupKey] = ExtendedScanEventWrapper(groupLength, this)
            // Tracked when nothing is current or this key is not older than the current one.
            if (ExtendedScanRegistry.current()?.compareTo(groupKey) != 1) {
                ExtendedScanRegistry.track(groupKey)
            }
        } else {
            (ExtendedScanRegistry.map()[groupKey] as ExtendedScanEventWrapper?)?.members?.put(groupIndex, this)
        }
        // Only the package that completes the group stays unsuppressed; incomplete or already
        // flagged ones are suppressed.
        val wrapper = ExtendedScanRegistry.map()[groupKey] as ExtendedScanEventWrapper?
        if (wrapper != null && wrapper.members.size == wrapper.overallPackages &&
            (ExtendedScanRegistry.map()[groupKey] as ExtendedScanEventWrapper?)?.flagged != true
        ) {
            //To avoid reprocessing the same group over and over, just flag it once it is complete
            (ExtendedScanRegistry.map()[groupKey] as ExtendedScanEventWrapper?)?.flagged = true
        } else {
            suppressed = true
        }
    }

    override fun approx(): Double {
        //Later packages of a group take the value of the first one
        if (groupIndex != 0) {
            (ExtendedScanRegistry.map()[groupKey] as ExtendedScanEventWrapper?)?.members?.get(0)?.let {
                return it.approx()
            }
        }
        return super.approx()
    }

    override fun getPayload(): ByteString {
        // Stays EMPTY until every package of the group is present.
        val wrapper = ExtendedScanRegistry.map()[groupKey] as ExtendedScanEventWrapper?
        return if (wrapper != null && wrapper.members.size == wrapper.overallPackages) {
            (ExtendedScanRegistry.map()[groupKey]!! as ExtendedScanEventWrapper).getMessage()
        } else {
            //We dont have a full group
            ByteString.EMPTY
        }
    }

    protected fun getVariablePart(): ByteString {
        // Everything from char 12 to the end of the message.
        return getOrigin().getMessage().slice(12..getOrigin().getMessage().size - 1)
    }

    override fun validate() {
        //validating the barcode length
        val barCodeLength = getOrigin().getMessage().slice(10..11).toString().toInt(16)
        // Throws InvalidScanException when the declared hex length differs from the variable
        // part's size.
        if (getVariablePart().size != barCodeLength) {
            throw InvalidScanException("Scan not valid ${getOrigin().getMessage()}. Wrong length $barCodeLength vs. Barcode Length ${getBarcode().size} of ${getScanInfo()}")
        }
    }
}
