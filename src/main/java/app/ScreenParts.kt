package app

import com.belrivio.core.shared.util.Version
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import o.Payload
import o.Rect
import o.ScreenElement
import o.SetMultipleElementsRequest
import o.TaskContext

// The pieces app/Screen.kt sends a screen's elements with.

typealias SendGate = o.AsyncMutex

/** What a send follows: a failure recorded in it stops the sending. */
val Task<*>.sender: TaskContext get() = token
val <V> AtomicReference<V>.value: V get() = get()

/** A task whose block gets the task itself (o/BondJoins.kt's, for package app). */
operator fun <T> o.Task.Companion.invoke(block: suspend (Task<T>) -> T): Task<T> = o.Task { block(this) }

/** Completes once every task has; fails with the first failure. */
fun o.Task.Companion.all(tasks: Collection<Task<*>>): Task<Unit> = o.Promise.all(tasks)

/** The HS 50 a screen is shown on: clears a screen, sets one element, or sets a batch of them. */
interface Connection {
    fun session(): Session?
    fun sendClear(screen: Int, sender: TaskContext): Task<Unit>
    fun sendElement(screen: Int, slot: Int, type: Screen.ElementType, text: String, rect: Rect, flag: Boolean, options: Any?): Task<Unit>
    fun send(request: UpdateRequest): Task<Unit>
}

/** The device session: its info holds the firmware version. */
class Session(val info: Info?) {
    class Info(val version: Version?)
}

/**
 * One element of a screen: its screen (key) and slot, its order among its owner's elements, what it
 * shows, and the owner it belongs to (its elements are dropped once the owner is gone).
 */
data class Element(val key: Int, val slot: Int, val index: Int, val type: Screen.ElementType, val text: String, val rect: Rect,
                   val owner: Owner? = null, val empty: Boolean = false) {
    class Owner(val ref: WeakReference<Prioritized>)
    fun interface Prioritized { fun priority(): Int }

    companion object {
        /** Clears slot of screen. */
        fun cleared(screen: Int, slot: Int) = Element(screen, slot, 0, Screen.ElementType.NONE, "", Rect.zero(), empty = true)
        /** Stands for a slot whose send failed: not empty, so the next send clears or fills the slot again. */
        fun placeholder(screen: Int, slot: Int) = Element(screen, slot, 0, Screen.ElementType.NONE, "", Rect.zero())
    }
}

/** Elements batched into one SetMultipleElements request (o.SetMultipleElementsRequest's bytes and size limit). */
class UpdateRequest(val sender: TaskContext) {
    val request = SetMultipleElementsRequest()
    val elements = mutableListOf<Element>()

    fun add(element: Element): Boolean = request.add(SetMultipleElementsRequest.Element(element.key, element.slot,
        ScreenElement.Type.valueOf(element.type.name), element.rect, o.Encoding.encode(element.text, Payload.defaultEncoding),
        element.empty)).also { if (it) elements.add(element) }
}

class SendException(message: String) : Exception(message)
class ElementSizeException(message: String) : Exception(message)
