/*
 * Holds one layout at a time and drives it through a two-phase pipeline of layout, then render.
 * setLayout checks the layout version, detaches the previous layout under a mutex, and then either
 * starts the queue's task or marks everything dirty through resetRendering. LayoutQueue keeps two
 * priority-ordered queues, each mirrored by a HashSet so that a view is queued at most once. A
 * LayoutTask first drains the layout queue, which pushes each laid-out view onto the render queue,
 * and then drains the render queue while holding the render lock. Detaching also takes that lock,
 * so a detach waits for an active render pass to finish.
 */
package o

import com.belrivio.core.shared.layout.BelrivioLayout
import com.belrivio.core.shared.layout.View
import com.belrivio.core.shared.platform.Platform
import com.belrivio.core.shared.util.Version

import java.util.Comparator
import java.util.HashSet

import kotlin.Unit
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The LayoutManager is responsible for holding the state of the current layout,
 * tying together the building blocks of transformation/calculation, rendering and all the transitions between layouts.
 */
class LayoutManager(
    internal val context: DeviceContext,
    internal val slotCount: Int,
    target: LayoutTarget?
) {

    companion object {
        private val TAG = LayoutManager::class.simpleName!!

        @JvmField
        var maxSupportedVersion = Version("1.0")
    }

    /**
     * The currently rendered layout.
     */
    var currentLayout: BelrivioLayout? = null
        private set

    /**
     * When this is false, setLayout takes the resetRendering path instead of starting the queue.
     */
    private var renderIncrementally = false

    internal var errorHandler: ErrorHandler? = null

    private var renderCycle = 0

    /**
     * resetRendering sets this to true, and isRendered reports false while it stays set.
     */
    var isDirty = false
        private set

    private val queue = LayoutQueue()

    /**
     * Every renderer that prepareView creates shares this cache, and isFullyRendered compares its
     * current elements with its sent elements.
     */
    private val cache = ElementCache(slotCount, errorHandler)

    /**
     * This mutex serializes setLayout, so detaching the old layout and assigning the new one
     * happen as one step.
     */
    private val layoutMutex = Mutex()

    internal var target: LayoutTarget? = null
        set(value) {
            // Assigning the same target does nothing, and replacing a non-null target first
            // detaches the current layout, blocking until that finishes.
            if (field != value) {
                if (field != null) {
                    runBlocking(EmptyCoroutineContext) {
                        detachCurrentLayout()
                    }
                }
                field = value
            }
        }

    init {
        // The constructor argument goes through the setter, and because the field starts out null,
        // no detach happens here.
        this.target = target
    }

    /**
     * prepareView installs this observer on any view that has no observer of its own and no
     * observer up its parent chain.
     */
    internal val viewObserver: ViewObserver = LayoutManagerObserver(this)

    /**
     * Renders the new layout and removes existing when needed.
     *
     * @param layout the new [BelrivioLayout] to be rendered.
     */
    fun setLayout(layout: BelrivioLayout?) {
        Platform.logger()
            .debug(TAG, "Set new Layout. Current Task: ${queue.currentTask?.hashCode() ?: 0}")

        layout?.parsedVersion?.let { layoutVersion ->
            val maxVersion = maxSupportedVersion
            // A compareTo result of 1 means the layout is newer than supported, and the exception
            // is thrown before any lock is taken, so the current layout stays in place; a layout
            // with no parsed version skips the check.
            if (layoutVersion.compareTo(maxVersion) == 1) {
                throw UnsupportedLayoutException("Layout not supported. Maximum version: $maxVersion")
            }
        }
        runBlocking(EmptyCoroutineContext) {
            layoutMutex.withLock {
                detachCurrentLayout()
                currentLayout = layout
                if (renderIncrementally) {
                    runBlocking(EmptyCoroutineContext) {
                        queue.start()
                    }
                } else {
                    resetRendering()
                }
            }
        }
    }

    /**
     * Checks if the whole content of the Layout has been rendered.
     *
     * @return true if nothing is left to render and no full render is pending.
     */
    internal suspend fun isRendered(): Boolean {
        // Both conditions must hold, so a pending full render counts as not rendered even when the
        // queues are empty.
        return queue.isFullyRendered() && !isDirty
    }

    /**
     * Cancels the current render cycle and detaches the current layout.
     */
    internal suspend fun detachCurrentLayout() {
        // The task is cancelled first so that it stops pulling views, and the render lock is then
        // awaited so the detach cannot overlap a render pass; the second cancel inside the lock
        // clears anything that was queued in between.
        queue.cancel()

        Platform.logger()
            .debug(TAG, "Cancelled successful ${queue.currentTask?.hashCode() ?: 0}")

        queue.withRenderLock {
            Platform.logger()
                .debug(TAG, "Will detach layout ${queue.currentTask?.hashCode() ?: 0}")
            currentLayout?.detach()
            Platform.logger()
                .debug(TAG, "Did detach layout ${queue.currentTask?.hashCode() ?: 0}")
            queue.cancel()
        }
    }

    private fun prepareView(view: View) {
        // A renderer is created only once per view, and the attach notification goes to the view's
        // own observer or else to the nearest one found through its parents.
        if (view.renderer == null) {
            view.renderer = CachedViewRenderer(cache, context.configuration.assets)

            (view.observer ?: view.parent?.findObserver())
                ?.onViewAttached(view)
        }
        // Only a view with no observer anywhere up its chain gets the manager's observer, so
        // descendants inherit it by lookup rather than each holding a copy.
        if ((view.observer ?: view.parent?.findObserver()) == null) {
            view.observer = viewObserver
        }
    }

    private fun resetRendering() {
        isDirty = true
        // Clearing the rendered elements makes the cache treat every slot as needing to be
        // produced again.
        cache.renderedElements.clear()
        currentLayout?.let { prepareView(it) }
        queue.cancel()
    }

    /**
     * The queue manages the process of laying out and rendering the views of a layout.
     */
    inner class LayoutQueue {

        /**
         * Reference to the current layout task, so we can cancel it when needed
         */
        internal var currentTask: LayoutTask<Unit>? = null

        private val layoutLock = Mutex()

        /**
         * Higher priority sorts first; for views with priorities 5 and 2, compare(first=5,
         * second=2) gives 2 - 5 = -3, so the priority-5 view comes out first.
         */
        private val priorityComparator =
            Comparator<View> { first, second -> second.priority - first.priority }

        private val renderLock = Mutex()

        /**
         * This set mirrors pendingLayout for duplicate checks, and both are changed together so
         * the set never names a view that is no longer queued.
         */
        private val pendingLayoutSet = HashSet<View>()

        private val pendingLayout = LockedValue(SortedQueue.create(priorityComparator))

        private val pendingRenderSet = HashSet<View>()

        private val pendingRender = LockedValue(SortedQueue.create(priorityComparator))

        internal val scope = RenderScopes.create()

        /**
         * The add to the set decides whether the view is queued, so queueing a view that is
         * already pending does nothing.
         */
        fun queueForRendering(view: View) {
            // The view is queued before this returns.
            pendingRender.withValueBlocking { views ->
                if (pendingRenderSet.add(view)) {
                    views.add(view)
                }
            }
        }

        /**
         * Starts a new layout task unless the current one is still running.
         */
        fun start() {
            val task = currentTask
            // A task that is neither cancelled nor completed is left running; otherwise a new task
            // replaces it.
            if (task != null && !task.isCancelled()) {
                // The task is still running and hasn't been completed
                if (currentTask?.isCompleted() != true) {
                    return
                }
            }
            // The layout phase is awaited before the render phase begins, so views reach the
            // render queue before it is drained.
            val newTask = LayoutTask<Unit> { taskScope ->
                layoutTask().await()
                renderTask(taskScope).await()
            }
            currentTask = newTask
            newTask.whenDone { completedTask ->
                try {
                    // Cancellation is expected when cancel() interrupts a task, so only other
                    // failures reach errorHandler.
                    completedTask.getOrThrow()
                } catch (e: Throwable) {
                    if (!isCancellation(e)) {
                        errorHandler?.onError(e)
                    }
                }
            }
        }

        /**
         * Prepares the view and its first descendants, numbering them from [index] on.
         */
        private fun assignIndices(view: View, index: Int): Int {
            // Each view is prepared and numbered, following only the first child at each level;
            // for a leaf at index 3 the result is 4, and for a view at 3 with one leaf child the
            // result is 4 + 5 = 9.
            val viewId = view.id
            prepareView(view)
            view.renderer?.setIndex(index)
            val next = index + 1
            val iterator = view.children.iterator()
            return if (iterator.hasNext()) next + assignIndices(iterator.next(), next) else next
        }

        /**
         * Cleans up the current rendering Task and all of its object structures.
         */
        fun cancel() {
            Platform.logger()
                .debug(TAG, "Cancel current render cycle ${currentTask?.hashCode() ?: 0}")

            // Besides cancelling the task, both queues and their mirror sets are emptied inside
            // their locks, so a later start() begins from an empty state.
            currentTask?.cancel(
                InterruptedLayoutException("Interrupted Layout Sending")
            )
            Platform.logger()
                .debug(TAG, "Cancelled current render cycle task, cleaning up now.. ${currentTask?.hashCode() ?: 0}")

            pendingLayout.withValueBlocking { views ->
                while (true) {
                    val view = views.firstOrNull() ?: break
                    views.remove(view)
                    pendingLayoutSet.remove(view)
                }
            }

            Platform.logger()
                .debug(TAG, "Cleaned up LayoutPriorityQueue. ${currentTask?.hashCode() ?: 0}")

            pendingRender.withValueBlocking { views ->
                while (true) {
                    val view = views.firstOrNull() ?: break
                    views.remove(view)
                    pendingRenderSet.remove(view)
                }
            }

            Platform.logger()
                .debug(TAG, "Cleaned up RenderingPriorityQueue. ${currentTask?.hashCode() ?: 0}")
        }

        /**
         * Lays out the queued views until the queue is empty or the task is cancelled.
         */
        internal suspend fun layout(taskScope: TaskScope?) {
            val start = Timestamp.now()
            Platform.logger().debug(TAG, "Start layout")

            // The loop stops on a cancellation cause or an empty queue, and a null taskScope is
            // never treated as cancelled.
            while (taskScope?.control?.cancellationCause() == null) {
                val view = pendingLayout.withValue { views ->
                    views.firstOrNull()?.also { next ->
                        views.remove(next)
                        pendingLayoutSet.remove(next)
                    }
                } ?: break

                // A view that can no longer be found in the current layout, for example one from a
                // detached layout, is dropped without being laid out.
                val container = currentLayout?.findView { it == view } as? ViewContainer
                if (container != null) {
                    Platform.logger().debug(TAG, "Layout view ${view.describe()}")
                    // Removed views and views without a parent are skipped, except the root layout
                    // itself.
                    if (!view.isRemoved() && (view.parent != null || view == currentLayout)) {
                        prepareView(view)
                        try {
                            view.layout()
                        } catch (e: Throwable) {
                            // A failing view is reported to the observer and is still queued for
                            // rendering, so one error does not stop the loop.
                            viewObserver.onError(e)
                        }
                        queueForRendering(view)
                    }
                }
            }

            Platform.logger()
                .debug(TAG, "Finish render layout ${Timestamp.now().milliseconds - start.milliseconds}ms")
        }

        /**
         * Renders the queued views until the queue is empty or the task is cancelled.
         */
        internal suspend fun render(taskScope: TaskScope?) {
            Platform.logger().debug(TAG, "Start render elements")

            while (taskScope?.control?.cancellationCause() == null) {
                val view = pendingRender.withValue { views ->
                    views.firstOrNull()?.also { next ->
                        views.remove(next)
                        pendingRenderSet.remove(next)
                    }
                } ?: break

                val container = currentLayout?.findView { it == view } as? ViewContainer
                // This repeats the membership checks because the layout may have changed since the
                // view was queued for rendering.
                if (container != null && !view.isRemoved() && (view.parent != null || view == currentLayout)) {
                    prepareView(view)
                    view.renderer?.reset()
                    view.renderer?.beginRendering()
                    // The error is caught here so that endRendering still runs after
                    // beginRendering, even when the view's render task fails.
                    try {
                        view.renderTask().await()
                    } catch (e: Throwable) {
                        viewObserver.onError(e)
                    }
                    view.renderer?.endRendering()
                }
            }

            Platform.logger().debug(TAG, "Finish render elements")
        }

        /**
         * Runs [block] while holding the rendering lock.
         */
        suspend fun <T> withRenderLock(block: suspend () -> T): T {
            // Both renderTask and detachCurrentLayout take this lock, which keeps a layout from
            // being detached in the middle of a render pass.
            return renderLock.withLock {
                Platform.logger()
                    .debug(TAG, "In rendering lock ${queue.currentTask?.hashCode() ?: 0}")
                block()
            }
        }

        /**
         * Checks if all elements of the queue have been rendered.
         *
         * @return true if both queues are empty and every element has been sent
         */
        suspend fun isFullyRendered(): Boolean {
            if (pendingLayout.withValue { views -> views.count() } != 0) {
                return false
            }
            if (pendingRender.withValue { views -> views.count() } != 0) {
                return false
            }
            val elementCache = cache
            // Each of the first slotCount slots counts as pending when its element differs from
            // the sent one and partial updates are unsupported, or the element is null, or its
            // state is null or outdated; a slot also counts as pending when the sent element is
            // missing or carries another index.
            return elementCache.currentElements()
                .take(elementCache.slotCount)
                .filterIndexed { index, element ->
                    if (elementCache.sentElements[index] != element) {
                        if (!elementCache.supportsPartialUpdates() || element == null) {
                            return@filterIndexed true
                        }
                        val state = element.state
                        if (state == null || state.isOutdated()) {
                            return@filterIndexed true
                        }
                    }
                    val sent = elementCache.sentElements[index]
                    // For example, with partial updates supported, an element at index 2 that
                    // differs from the sent one but has an up-to-date state is not pending if the
                    // sent element's index is 2.
                    sent == null || sent.index != index
                }
                .isEmpty()
        }

        private fun layoutTask(): LayoutTask<Unit> =
            LayoutTask { taskScope -> layout(taskScope) }

        /**
         * The render phase runs under the render lock, so a concurrent detach waits for it.
         */
        private fun renderTask(taskScope: TaskScope): LayoutTask<Unit> =
            LayoutTask { withRenderLock { render(taskScope) } }
    }

}
