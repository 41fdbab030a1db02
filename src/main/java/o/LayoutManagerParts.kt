package o

import com.belrivio.core.shared.layout.View
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex

// The pieces o/LayoutManager.kt lays out and renders a layout with: its renderer is the tree's app.CanvasRenderer
// (a view's canvas), its cache a screen's app.Display, its target the app.Screen it is shown on.

typealias LayoutTarget = app.Screen
typealias ViewContainer = View

/** The device context (o/DeviceApiParts.kt) keeps no named views, so renderers get none (as evolve.BelrivioDisplay's canvases). */
val DeviceContext.configuration: RendererConfiguration get() = RendererConfiguration(emptyMap())
/** Its assets are the views each renderer knows by name. */
class RendererConfiguration(val assets: Map<String, ViewNode>)

fun interface ErrorHandler {
    fun onError(e: Throwable)
}

/** The layout manager's own observer: errors go to its error handler. */
class LayoutManagerObserver(private val manager: LayoutManager) : ViewObserver {
    override fun onViewAttached(view: View) {}
    override fun onError(e: Throwable) {
        manager.errorHandler?.onError(e)
    }
}

class UnsupportedLayoutException(message: String) : Exception(message)
class InterruptedLayoutException(message: String) : CancellationException(message)

/** The screen elements of a layout: those rendered (in slot order) and those last sent, slot by slot. */
class ElementCache(val slotCount: Int, @Suppress("UNUSED_PARAMETER") errorHandler: ErrorHandler?) {
    /** Screen 0: a screen's elements get their screen and slot when it sends them (app.Screen). */
    val display = app.Display(0, false)
    val renderedElements: MutableList<SetMultipleElementsRequest.Element> get() = display.elements
    val sentElements = arrayOfNulls<SetMultipleElementsRequest.Element>(slotCount)
    fun currentElements(): List<SetMultipleElementsRequest.Element?> = display.elements
    /** A legacy screen takes its elements one by one, so only other screens take a changed element alone. */
    fun supportsPartialUpdates(): Boolean = !display.isLegacy()
}

/** An element's place: its slot on the screen. */
val SetMultipleElementsRequest.Element.index: Int get() = element
/** Whether a sent element still shows what its slot holds; no element of this tree records one, so each changed slot is sent again. */
val SetMultipleElementsRequest.Element.state: ElementState? get() = null
fun interface ElementState {
    fun isOutdated(): Boolean
}

/** A view's renderer: a canvas on the cache's screen. */
fun CachedViewRenderer(cache: ElementCache, assets: Map<String, ViewNode>): app.DrawingCanvas = app.CanvasRenderer(cache.display, assets)
fun app.DrawingCanvas.setIndex(index: Int) { layer = index }
fun app.DrawingCanvas.reset() = clear()
fun app.DrawingCanvas.beginRendering() = beginDrawing()
fun app.DrawingCanvas.endRendering() = endDrawing()

object RenderScopes {
    fun create(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}

/** A task whose block gets the scope it runs in; cancel stops it with the given cause. */
class LayoutTask<T>(block: suspend (TaskScope) -> T) : Task<T>() {
    private val scope = CoroutineScope(Dispatchers.Default + TaskControl(this))

    init {
        start { block(scope) }
    }

    fun isCancelled(): Boolean = token.cause.get() != null
    fun cancel(e: Throwable) {
        token.cause.set(e)
        fail(e)
    }
    fun whenDone(callback: (LayoutTask<T>) -> Unit) { onComplete { callback(this) } }
    fun getOrThrow(): T = get()
}

/** What a layout task's scope is cancelled through. */
class TaskControl(private val task: LayoutTask<*>) : AbstractCoroutineContextElement(TaskControl) {
    companion object Key : CoroutineContext.Key<TaskControl>
    fun cancellationCause(): Throwable? = task.token.cause.get()
}

val TaskScope.control: TaskControl? get() = coroutineContext[TaskControl]
fun <T, R> LockedValue<T>.withValueBlocking(block: (T) -> R): R = blockingWithLock(block)
val Timestamp.milliseconds: Long get() = millis

fun View.findView(predicate: (View) -> Boolean): View? = findNode { it is View && predicate(it) } as View?
val View.id: String? get() = name
fun View.describe(): String = debugDescription()
/** A view its parent no longer holds has been removed. */
fun View.isRemoved(): Boolean = parent?.children?.contains(this) == false
fun View.renderTask(): Task<Unit> = render()
fun View.detach() = reset()

// What o/LayoutUpdateRunner.kt reads of a layout manager: it is attached while it has a screen (its target),
// and its delegate is the error handler it reports to.
fun LayoutManager.Companion.logTag(): String = LayoutManager::class.simpleName!!
val LayoutManager.isAttached: Boolean get() = target != null
val LayoutManager.screen: app.Screen? get() = target
val LayoutManager.delegate: ErrorHandler? get() = errorHandler

/** Sends a layout manager's screen updates, one send at a time under mutex. */
class LayoutUpdater(private val manager: LayoutManager) {
    val mutex = Mutex()
    var updateTask: Deferred<Unit>? = null
    /** The screen whose elements wait to be sent. */
    val pendingUpdate: app.Screen? get() = manager.target

    fun sendUpdate(screen: app.Screen?) {
        updateTask = screen?.sendUpdates()?.deferred
    }
}
