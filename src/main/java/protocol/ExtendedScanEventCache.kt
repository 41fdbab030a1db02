/*
 * Process-wide holder of extended scan event builders keyed by message id, along with the last id
 * seen. pendingEvents exposes the live map itself.
 */
package protocol

import com.belrivio.core.shared.mellanor.event.ExtendedScanEvent

object ExtendedScanEventCache {

    private val events = mutableMapOf<MessageID, ExtendedScanEvent.Builder>()

    @JvmStatic
    var lastMessageId: MessageID? = null

    @JvmStatic
    val pendingEvents: MutableMap<MessageID, ExtendedScanEvent.Builder>
        get() = events

}
