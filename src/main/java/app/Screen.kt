/*
 * Keeps a screen's elements in priority order and sends only the slots that changed to a
 * connection. sendUpdates works under sendGate: it may clear the whole screen first, then assigns
 * slots to live pending elements, packs changed ones into UpdateRequest batches and clears slots
 * that are no longer used. batchOf records each element in the sent array before sending and puts
 * a placeholder there if the send does not complete, so that slot counts as changed on the next
 * round. Connections older than VERSION get elements one call at a time, and only flagged types.
 */
package app

import com.belrivio.core.shared.platform.Platform
import com.belrivio.core.shared.util.Version

class Screen(
    val screenId: Int,
    var connection: Connection?
) {

    /**
     * Holds what was last recorded as sent for each slot, where null means empty; its size of 64
     * covers both values of maxElements.
     */
    private val elements = arrayOfNulls<Element>(64)

    /**
     * To avoid having elements with the same slot, the slot is set only while sending.
     */
    private val pending = mutableListOf<Element>()

    // Connections with an older version get fewer slots.
    val maxElements = if (hasLegacyVersion()) 16 else 64
    /**
     * When true, the next sendUpdates clears the screen before sending; it is set back to true if
     * the clear fails, so the clear is tried again.
     */
    private var needsClear = false
    /**
     * The whole body of sendUpdates runs inside this gate, so slot numbering and the sent array
     * are handled one send at a time.
     */
    private val sendGate = SendGate()

    /**
     * Built anew on each read: elements whose owner reference is gone are dropped, the rest are
     * sorted by owner priority then index, and position becomes the slot. For example, (priority
     * 2, index 0), (1, 5) and (1, 3) get slots 2, 1 and 0.
     */
    private val sortedElements: List<Element> get() {
        return pending
            .filter { it.owner?.ref?.get() != null }
            .sortedWith(
                compareBy<Element>(
                    { it.owner?.ref?.get()?.priority() ?: 0 },
                    { it.index }
                )
            )
            .mapIndexed { slot, element -> element.copy(slot = slot) }
    }

    override fun toString(): String {
        return "Screen $screenId with elements: ${pending.joinToString(", ")} Sent: ${elements.joinToString(
            ", "
        )}"
    }

    /**
     * The flag marks types that legacy connections accept; NONE has code 0.
     */
    enum class ElementType(private val codeValue: Int = 0, private val flagValue: Boolean = false) {
        NONE(flagValue = true),
        TEXT(6),
        ICON(1, true),
        BATTERY(4, true),
        RECT(7),
        LEGACY_TEXT(2, true),
        LEGACY_BIG_TEXT(5, true),
        LEGACY_RECT(3, true);


        fun code() = codeValue
        fun flag() = flagValue
        override fun toString(): String {
            return "${super.toString()} (${code()})"
        }
    }

    fun hasLegacyVersion(): Boolean {
        // A missing connection, session, info or version counts as not legacy.
        return connection?.session()?.info?.version?.let { version -> version.compareTo(VERSION) == -1 } ?: false
    }

    fun sendUpdates(): Task<Unit> = Task { task ->
        sendGate.withLock {
            if (connection == null) {
                throw SendException("Could not send updates due to missing API.")
            }
            if (needsClear) {
                needsClear = false
                Platform.logger().log(TAG, "Clear Screen")
                try {
                    // The sent array is wiped only after the clear has been awaited, so a failed
                    // clear leaves it intact.
                    connection?.sendClear(screenId, task.sender)?.await()
                    for (slot in elements.indices) {
                        elements[slot] = null
                    }
                } catch (e: Throwable) {
                    needsClear = true
                    throw e
                }
                Platform.logger().log(TAG, "Done Clear Screen")
            }
            Platform.logger().log(TAG, "Sending Elements")
            var wrapper = UpdateRequest(task.sender)
            val sends = mutableListOf<Task<Unit>>()
            // Elements ranked past maxElements are not sent this round.
            val maxSlots = sortedElements.take(maxElements)
            maxSlots.forEachIndexed { slot, element ->
                val sender = task.sender
                if (sender.failure.value != null) {
                    throw sender.failure.value!!
                }
                // Older versions only get the element types that support them.
                if (elements[slot] != element && (!hasLegacyVersion() || element?.type?.flag() == true)) {
                    val toSend = element ?: Element.cleared(screenId, slot)
                    // A full request is queued and a new one started; an element that does not fit
                    // even an empty request is reported and not sent.
                    if (!wrapper.add(toSend)) {
                        sends += batchOf(wrapper)
                        wrapper = UpdateRequest(task.sender)
                        if (!wrapper.add(toSend)) {
                            Platform.errors().report(ElementSizeException("Element $element does not fit in any request"))
                        }
                    }
                }
            }
            // Slots past the current elements that still show something get cleared.
            for (slot in maxSlots.size until maxElements) {
                val request = elements[slot]
                if (request != null && !request.empty) {
                    val empty = Element.cleared(screenId, slot)
                    if (!wrapper.add(empty)) {
                        sends += batchOf(wrapper)
                        wrapper = UpdateRequest(task.sender)
                        if (!wrapper.add(empty)) {
                            Platform.errors().report(SendException("Error adding null element. Should always work"))
                        }
                    }
                }
            }
            if (wrapper.elements.toList().isNotEmpty()) {
                sends += batchOf(wrapper)
            }
            // Dead-owner elements are pruned only after sortedElements has already left them out.
            pending.removeAll { it.owner?.ref?.get() == null }
            Task.all(sends).await()
            Platform.logger().log(TAG, "Finished Send all updates for ${this@Screen}")
        }
    }

    /**
     * Records slots before the send, so a failed send leaves placeholders that will not match any
     * element on the next round.
     */
    private fun batchOf(request: UpdateRequest): Task<Unit> = Task {
        val elements = request.elements.toList()
        if (hasLegacyVersion()) {
            elements.forEach { element ->
                this@Screen.elements[element.slot] = if (element.empty) null else element
                var completed = false
                try {
                    connection?.sendElement(element.key, element.slot, element.type, element.text, element.rect, false, null)?.await()
                    completed = true
                } finally {
                    if (!completed) {
                        this@Screen.elements[element.slot] = Element.placeholder(screenId, element.slot)
                    }
                }
            }
        } else {
            val indices = mutableListOf<Int>()
            elements.forEach { element ->
                this@Screen.elements[element.slot] = if (element.empty) null else element
                indices.add(element.slot)
            }
            var completed = false
            try {
                connection?.send(request)?.await()
                completed = true
            } finally {
                if (!completed) {
                    indices.forEach { slot -> this@Screen.elements[slot] = Element.placeholder(screenId, slot) }
                }
            }
        }
    }

    companion object {

        val TAG = Screen::class.simpleName!!
        val VERSION = Version("0.10")
    }
}
