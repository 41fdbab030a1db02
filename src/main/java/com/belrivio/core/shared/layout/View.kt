/*
 * Models a node in a tree of views. Each view keeps its parent, an ordered list of children, an
 * optional explicit position and size, and a margins provider whose frame is the view's rectangle.
 * Changes to geometry, content, visibility or children become setNeedsLayout or setNeedsDisplay
 * requests on a LayoutListener. That listener is found by walking up from the view (or, for
 * geometry, from its parent) to the first one that has a listener set. The event dispatcher,
 * observer and render context are found by the same upward walk. Events enter through
 * dispatchEvent, which hit-tests children's frames to pick one touch target and then forwards the
 * event to the children until one marks it handled.
 */
package com.belrivio.core.shared.layout

import com.belrivio.core.shared.layout.canvas.Size
import com.belrivio.core.shared.mellanor.event.Event
import com.belrivio.core.shared.mellanor.event.TouchEvent
import o.Alignment
import o.Color
import o.Dimensions
import o.Layer
import o.LayoutException
import o.LayoutListener
import o.LayoutRoot
import o.Rect
import o.Task
import o.ViewNode
import o.ViewRegistry
import common.SizePair
import support.Bounds

// A touch is scaled from the units the device reports (sourceWidth) to display pixels (targetWidth).
private class TouchScale(val sourceWidth: Double, val sourceHeight: Double, val targetWidth: Double, val targetHeight: Double)
/**
 * Null when the event carries no displayInfo, and every use then falls back to the raw coordinate.
 * The source fields take displayInfo's targetWidth and targetHeight, and the target fields take
 * its width and height. So a coordinate x becomes x / targetWidth * width: with targetWidth 100
 * and width 200, a touch at 50 maps to 100.
 */
private val TouchEvent.scale: TouchScale? get() = displayInfo?.let { TouchScale(it.targetWidth, it.targetHeight, it.width.toDouble(), it.height.toDouble()) }
/**
 * dispatchEvent reads this before each child, to stop forwarding once the event is handled.
 */
private val Event.isHandled: Boolean get() = handled

/**
 * Children are attached only through addSubview, which sets each child's parent back to this view
 * and refuses a view that already has a parent.
 */
open class View() : ViewNode {
    companion object {
        /**
         * Runs when the companion is initialized, so the registration happens once the View class
         * has been loaded.
         */
        init {
            // Make the view creatable from its attributes, children and value
            ViewRegistry.register(View::class.simpleName!!, ::View)
        }

        /**
         * A view without a provider reads as a zero rectangle at the origin, for hit-testing,
         * margin computation and drawing alike.
         */
        internal fun marginsOf(provider : Layer?) : Rect
                = provider?.frame ?: Rect.zero()

        /**
         * Returns the leading offset that places content of the given size within the display
         * length. Example: display 100 and size 40 give 30 for CENTER and 60 for END. The outer
         * clamps keep the result within 0..display, which only takes effect for a negative size.
         */
        fun clampOffset(
            display : Double,
            size : Double,
            alignment : Alignment) : Double {
            var margin = 0.0
            // If the content doesn't fit onto screen, just align it to the very left
            if (size < display) {
                margin = when (alignment) {
                    Alignment.CENTER -> {
                        Math.max(
                            Math.min(display, (display - size) / 2.0),
                            0.0)
                    }
                    Alignment.END -> {
                        Math.max(Math.min(display, display - size), 0.0)
                    }
                    // margin is still 0.0 here, so these alignments keep the content at the
                    // leading edge.
                    Alignment.START, Alignment.BLOCK -> margin
                }
            }
            return margin
        }
    }
    // Hierarchy
    var parent : View? = null
    get
    set
    var index : Int? = null
    /**
     * The listener set directly on this view. resolveLayoutListener prefers it over any
     * ancestor's, and reset clears it.
     */
    var layoutListener : LayoutListener? = null
    /**
     * Its frame is the view's rectangle. Hiding the view removes the layer but keeps this
     * reference; reset drops it.
     */
    var marginsProvider : Layer? = null
    /**
     * Holds only this view's own flag; isHidden also counts hidden ancestors.
     */
    private var hiddenSelf : Boolean = false
    /**
     * A change requests layout of the parent, not of this view, through the nearest listener found
     * from the parent upward. Equal values, and views with no parent, request nothing. y, width
     * and height follow the same rule.
     */
    open var x : Double? = null
    set (newValue) {
        if (field != newValue) {
            field = newValue
            val s = parent
            if (s != null) {
                val hidden = s.layoutListener ?: s.parent?.resolveLayoutListener()
                hidden?.setNeedsLayout(s)
            }
        }
    }
    get
    open var y : Double? = null
    set (newValue) {
        if (field != newValue) {
            field = newValue
            val s = parent
            if (s != null) {
                val hidden = s.layoutListener ?: s.parent?.resolveLayoutListener()
                hidden?.setNeedsLayout(s)
            }
        }
    }
    get
    val children : List<View> = ArrayList()
    /**
     * A change requests a redraw of this view only, not a relayout. text reads and writes this
     * same field.
     */
    open var value : String = ""
        set(value) {
            if (value != field) {
                field = value
                this.resolveLayoutListener()?.setNeedsDisplay(this)
            }
        }

    open var name : String? = null
    /** The name the layout gave the view, kept for views that take their name from their text. */
    var defaultName : String? = null
    open var width : Double? = null
        set(value) {
            if (value != field) {
                field = value
                val s = parent
                if (s != null) {
                    val hidden = s.layoutListener ?: s.parent?.resolveLayoutListener()
                    hidden?.setNeedsLayout(s)
                }
            }
        }
    open var height : Double? = null
    set(value) {
        if (value != field) {
            field = value
            val s = parent
            if (s != null) {
                val hidden = s.layoutListener ?: s.parent?.resolveLayoutListener()
                hidden?.setNeedsLayout(s)
            }
        }
    }

    /**
     * Like value, a change only requests display. awaitLayout paints this color unless it is
     * Color.NONE.
     */
    open var background : Color = Color.NONE
        set(value) {
            if (field != value) {
                field = value
                this.resolveLayoutListener()?.setNeedsDisplay(this)
            }
        }

    constructor(attributes : Map<String, String>, children : Iterable<ViewNode>, value : String) : this() {
        this.value = value
        this.name = attributes["name"]
        this.defaultName = attributes["name"]
        this.x = attributes["x"]?.toDouble()
        this.y = attributes["y"]?.toDouble()
        this.width = attributes["width"]?.toDouble()
        this.height = attributes["height"]?.toDouble()
        this.background = Color.parse(attributes["backgroundColor"]) ?: Color.NONE
        children.forEach { child -> this.addSubview(child) }
    }

    /**
     * Returns the first listener set on this view or any ancestor, or null if none has one.
     */
    fun resolveLayoutListener(): LayoutListener? {
        return this.layoutListener ?: this.parent?.resolveLayoutListener()
    }

    final override fun parentNode(): ViewNode? {
        return this.parent
    }

    /**
     * Searches depth-first in pre-order. A node's children are inserted at the front of the queue,
     * so a whole subtree is tested before the node's next sibling: for A with children B and C,
     * where B has child D, the order is A, B, D, C. Children already tested are not queued again.
     */
    final override fun findNode(predicate: (ViewNode) -> Boolean): ViewNode? {
        var queue = mutableListOf<ViewNode>()
        var set = mutableSetOf<ViewNode>()
        queue.add(this)
        while (queue.size > 0) {
            val element = queue.removeFirst()
            set.add(element)
            if (predicate(element)) {
                return element
            }
            queue.addAll(0, element.childNodes().filter { !set.contains(it) })
        }
        return null
    }

    final override fun childNodes(): List<View> {
        return this.children
    }

    /**
     * willLayout is announced first, even when nothing changes. The insets are stored and layout
     * is requested only when they differ from the current frame; setBounds and reset both go
     * through here.
     */
    fun refresh(insets: Rect) {
        this.resolveLayoutListener()?.willLayout(this)

        if (marginsOf(this.marginsProvider) != insets) {
            this.marginsProvider?.frame = insets
            // Reaches the same listener that resolveLayoutListener would return for this view.
            this.layoutListener?.setNeedsLayout(this) ?: this.parent?.resolveLayoutListener()?.setNeedsLayout(this)
        }
    }

    fun isHidden() : Boolean {
        return this.hiddenSelf || (this.parent?.isHidden() ?: false)
    }

    /**
     * Does nothing when the flag is unchanged. Hiding removes the provider's layer, while showing
     * asks for a redraw. Either way the parent is asked to relayout, since its set of visible
     * children changed.
     */
    fun setHidden(hidden: Boolean) {
        if (this.hiddenSelf != hidden) {
            this.hiddenSelf = hidden

            if (hidden) {
                marginsProvider?.remove()
            }
            else {
                this.resolveLayoutListener()?.setNeedsDisplay(this)
            }

            val container = parent
            if (container != null) {
                val listener = container.layoutListener ?: container.parent?.resolveLayoutListener()
                listener?.setNeedsLayout(container)
            }
        }
    }

    /**
     * Base views are never touchable, so dispatchEvent picks one as a touch target only when a
     * subclass overrides isTouchable.
     */
    open val isEnabled : Boolean get() = isTouchable()
    /** Views take no touches; buttons do unless disabled. */
    open fun isTouchable(): Boolean = false
    open fun isDisabled(): Boolean = false
    private var border = common.BorderStyle.NONE
    open fun borderStyle(): common.BorderStyle = border
    open fun setBorderStyle(style: common.BorderStyle) { border = style }
    /** Receives the events this view raises, such as a button's click; views without one use their parent's. */
    var eventDispatcher: EventDispatcher? = null
    fun findEventDispatcher(): EventDispatcher? = eventDispatcher ?: parent?.findEventDispatcher()
    /**
     * Declared as a fun interface, so a lambda can serve as the dispatcher.
     */
    fun interface EventDispatcher { fun dispatch(event: Event) }
    /**
     * Null when the view has no margins provider; renderer falls back to it.
     */
    val drawingArea: app.DrawingCanvas? get() = marginsProvider?.canvas
    /** Set by a layout manager (o/LayoutManager.kt); else the canvas of the view's margins provider. */
    var renderer: app.DrawingCanvas? = null
        get() = field ?: drawingArea
    /** Told when the view gets its renderer and of its errors; views without one use their parent's. */
    var observer: o.ViewObserver? = null
    fun findObserver(): o.ViewObserver? = observer ?: parent?.findObserver()
    /** What text is measured for (the device's render settings); views without one use their parent's, the root none known. */
    @JvmField var renderContext: o.MeasureContext? = null
    /**
     * Never null: at the root the lookup falls back to a MeasureContext built with null.
     */
    fun findRenderContext(): o.MeasureContext = renderContext ?: parent?.findRenderContext() ?: o.MeasureContext(null)
    /** Views of higher priority are laid out and rendered first. */
    var priority: Int = 0
    /** The connected device, with its display and battery level. */
    val portal: o.DisplayDevice? get() = device
    /** Called with each event the view receives, before its children get it. */
    open fun onEvent(event: Event) {}
    /** Refreshes a value the view takes from the device. */
    open fun updateValue() {}

    /**
     * Null when no listener is reachable from this view.
     */
    fun layoutRoot() : LayoutRoot? {
        return this.resolveLayoutListener()?.root()
    }

    open fun defaultBounds() : Dimensions {
        return Dimensions(
            Size.auto,
            Size.auto,
        )
    }

    /**
     * An explicit width or height becomes a pixel size and replaces the default on that axis only.
     * With width 120 and no height, the result is 120 px by defaultBounds' height.
     */
    open fun currentBounds() : Dimensions {
        val base = this.defaultBounds()

        return Dimensions(
            this.width?.let { w -> Size(w, Size.SizeUnit.PX) } ?: base.width,
            this.height?.let { h -> Size(h, Size.SizeUnit.PX) } ?: base.height,
        )
    }

    /**
     * Follows the same rule as currentBounds, but a missing dimension comes from the caller's
     * context instead of from defaultBounds.
     */
    open fun resolveBounds(context: Dimensions) : Dimensions {
        return Dimensions(
            this.width?.let { w -> Size(w, Size.SizeUnit.PX) } ?: context.width,
            this.height?.let { h -> Size(h, Size.SizeUnit.PX) } ?: context.height,
        )
    }

    fun applyLayout() {
        this.resolveLayoutListener()?.setNeedsLayout(this)
    }

    /**
     * Requests a redraw, not a relayout, just as invalidate does.
     */
    fun invalidateLayout() {
        this.resolveLayoutListener()?.setNeedsDisplay(this)
    }

    /**
     * Requests layout for every view in the subtree, parent before children. Each child resolves
     * its own listener, so a child with its own listener reports there.
     */
    open fun layout() {
        this.resolveLayoutListener()?.willLayout(this)
        this.resolveLayoutListener()?.setNeedsLayout(this)

        for (child in this.children) {
            child.layout()
        }
    }

    /**
     * The order matters. refresh zeroes the frame while the provider and listener are still
     * attached, and the redraw is requested before the listener is cleared. Only then are the
     * children reset, and they resolve their listener through the ancestors above this view.
     */
    fun reset() {
        this.refresh(Rect.zero())
        this.marginsProvider?.remove()
        this.marginsProvider = null
        this.resolveLayoutListener()?.setNeedsDisplay(this)
        this.layoutListener = null

        for (child in this.children) {
            child.reset()
        }
    }

    open fun touchAt(x: Double, y: Double, event: TouchEvent) {}
    /**
     * onEvent always sees the event first. For a touch, one child may be chosen and given the
     * point in its own coordinates. Afterwards the event is passed to each child's dispatchEvent
     * in turn, so the touched child can receive it both ways.
     */
    open fun dispatchEvent(event : Event) {
        onEvent(event)
        // Touch handling needs an enabling listener and a visible view. Candidates must be visible
        // and enabled, with a frame whose distanceTo the scaled point is below 10.
        if (event is TouchEvent && this.resolveLayoutListener()?.isTouchEnabled() == true && !isHidden() && this.resolveLayoutListener()?.isTouchEnabled() == true) {
            // Find the visible children close to the touch point
            val enclosingChildren = this.children.filter({ child -> !child.isHidden() && child.isEnabled &&
                    marginsOf(child.marginsProvider).distanceTo(
                        (event.scale?.let { event.x / it.sourceWidth.toFloat() * it.targetWidth } ?: event.x),
                        (event.scale?.let { event.y / it.sourceHeight.toFloat() * it.targetHeight } ?: event.y)) < 10.0
            })
            // Sorts the candidates so the target comes first. Frames containing the point come
            // before those that don't; among those containing it, the later child in children
            // comes first; among the rest, the nearest frame comes first.
            val enclosingChild = enclosingChildren.sortedWith(Comparator<View> { child0,  child1 ->
                if (marginsOf(child0.marginsProvider).contains(
                        (event.scale?.let { event.x / it.sourceWidth.toFloat() * it.targetWidth } ?: event.x),
                        (event.scale?.let { event.y / it.sourceHeight.toFloat() * it.targetHeight } ?: event.y))
                ) {
                    if (marginsOf(child1.marginsProvider).contains(
                            (event.scale?.let { event.x / it.sourceWidth.toFloat() * it.targetWidth } ?: event.x),
                            (event.scale?.let { event.y / it.sourceHeight.toFloat() * it.targetHeight } ?: event.y))
                    ) {
                        // Both contain the point: the later subview lies on top
                        return@Comparator -(this.children.indexOf(child0).compareTo(this.children.indexOf(child1)))
                    }
                }
                if (!marginsOf(child0.marginsProvider).contains(
                        (event.scale?.let { event.x / it.sourceWidth.toFloat() * it.targetWidth } ?: event.x),
                        (event.scale?.let { event.y / it.sourceHeight.toFloat() * it.targetHeight } ?: event.y))
                ) {
                    if (!marginsOf(child1.marginsProvider).contains(
                            (event.scale?.let { event.x / it.sourceWidth.toFloat() * it.targetWidth } ?: event.x),
                            (event.scale?.let { event.y / it.sourceHeight.toFloat() * it.targetHeight } ?: event.y))
                    ) {
                        // Neither contains the point: the closer one wins
                        return@Comparator marginsOf(child0.marginsProvider).distanceTo(
                            (event.scale?.let { event.x / it.sourceWidth.toFloat() * it.targetWidth } ?: event.x),
                            (event.scale?.let { event.y / it.sourceHeight.toFloat() * it.targetHeight } ?: event.y)
                        ).compareTo(marginsOf(child1.marginsProvider).distanceTo(
                            (event.scale?.let { event.x / it.sourceWidth.toFloat() * it.targetWidth } ?: event.x),
                            (event.scale?.let { event.y / it.sourceHeight.toFloat() * it.targetHeight } ?: event.y)))
                    }
                    // child0 misses the point but child1 contains it, so child1 sorts first.
                    // Falling through to -1 means child0 contains the point and child1 doesn't.
                    return@Comparator 1
                }
                -1
            }).firstOrNull()
            // Example: a scaled point (100, 40) and a child frame at (80, 30) give the child the
            // point (20, 10).
            if (enclosingChild != null) {
                // Translate the touch point into the child's coordinates
                enclosingChild.touchAt(
                    (event.scale?.let { event.x / it.sourceWidth.toFloat() * it.targetWidth } ?: event.x) - marginsOf(enclosingChild.marginsProvider).x,
                    (event.scale?.let { event.y / it.sourceHeight.toFloat() * it.targetHeight } ?: event.y) - marginsOf(enclosingChild.marginsProvider).y,
                    event
                )
            }
        }

        // Checked again before each child, so once any child handles the event, the later siblings
        // never see it.
        if (!event.isHandled) {
            for (child in this.children) {
                if (!event.isHandled) {
                    child.dispatchEvent(event)
                }
            }
        }
    }

    open fun onLayoutComplete() {}
    /**
     * A background other than Color.NONE needs a margins provider, since the !! throws when there
     * is none. The rectangle filled is the provider's own frame.
     */
    open fun awaitLayout() : Task<Unit> = Task {
        // Fill the view's frame with its background color
        if (this@View.background != Color.NONE) {
            this@View.marginsProvider!!.drawRect(marginsOf(this@View.marginsProvider), fillColor = this@View.background)
        }
    }

    /**
     * The checks run before any change, so a rejected view leaves both trees untouched. The
     * subview is appended, so it wins ties in touch hit-testing against earlier children. Layout
     * is requested for this view, not for the subview.
     */
    open fun addSubview(subview : ViewNode) {
        if (subview is View) {
            if (subview.parent != null) {
                throw LayoutException("addSubview: View should not be in a view hierarchy, yet. Call removeFromSuperView() before adding it to a new view.")
            }

            (this.children as ArrayList<View>).add(subview)
            subview.parent = this
            this.resolveLayoutListener()?.setNeedsLayout(this)
        }
        else {
            throw LayoutException("Only View can be subview of View.")
        }
    }

    /**
     * Offsets the base rectangle (embedded if given, else the view's own frame) by clampOffset on
     * each axis and caps the size at the base's size. Example: base (10, 20, 100, 80), content 40
     * x 100, both CENTER: x is 10 + 30 = 40, and y stays 20 because 100 does not fit in 80, giving
     * (40, 20, 40, 80).
     */
    fun computeMargins(
        baseWidth : Double,
        baseHeight : Double,
        embedded : Rect?,
        vertical : Alignment,
        horizontal : Alignment
        ) : Rect {
        var margins = (embedded ?: marginsOf(marginsProvider))
        return Rect(
            margins.x + clampOffset(margins.width, baseWidth, horizontal),
            margins.y + clampOffset(margins.height, baseHeight, vertical),
            Math.min(margins.width, baseWidth),
            Math.min(margins.height, baseHeight)
        )
    }

    /**
     * Resolves both sizes to plain numbers and, by default, centers them on both axes within in_
     * or the view's own frame.
     */
    fun layoutMargins(
        size : Dimensions,
        in_ : Rect? = null,
        vertical : Alignment = Alignment.CENTER,
        horizontal : Alignment = Alignment.CENTER) : Rect = computeMargins(
        size.width.resolve().value,
        size.height.resolve().value,
        in_,
        vertical,
        horizontal
    )

    // Placement by a StaticElements: hints from x and y, sizes from width and height, else measured.
    open val isConnected: Boolean get() = false
    open val gravity: Alignment? get() = null
    val boundsProvider: Layer? get() = marginsProvider
    val fixedWidth: Double? get() = width
    val fixedHeight: Double? get() = height
    /**
     * Goes through refresh, so the frame changes and layout is requested only when the new
     * rectangle differs.
     */
    fun setBounds(bounds: Bounds) = refresh(Rect(bounds.bottom, bounds.left, bounds.right, bounds.top))
    fun getWidthHint(): Double? = x
    fun getHeightHint(): Double? = y
    open fun getMeasure(): SizePair = SizePair(Size.auto, Size.auto)
    open fun measure(description: SizePair): SizePair = description
    /**
     * Delegates to measure, which in the base class returns its input unchanged.
     */
    fun setSizes(sizes: SizePair): SizePair = measure(sizes)
    /**
     * On each axis, takes currentBounds' size unless it equals Size.ZERO, in which case
     * getMeasure's value is used. The base getMeasure gives Size.auto on both axes.
     */
    fun getSizes(): SizePair {
        val bounds = currentBounds()
        val measured = getMeasure()
        return SizePair(if (bounds.width == Size.ZERO) measured.width else bounds.width,
            if (bounds.height == Size.ZERO) measured.height else bounds.height)
    }
    /**
     * An alias of value, so setting the text also requests a redraw.
     */
    open var text: String
        get() = value
        set(text) { value = text }
    /**
     * Null when no listener is reachable from this view.
     */
    val device: o.DisplayDevice? get() = resolveLayoutListener()?.deviceInfo()
    val screen: Screen? get() = this as? Screen
    /**
     * Returns this view if it is a Screen, else the nearest Screen ancestor, else null.
     */
    fun findScreen(): Screen? = this as? Screen ?: parent?.findScreen()
    open fun render(): Task<Unit> = awaitLayout()
    /**
     * Like invalidate, asks only for a redraw of this view.
     */
    fun notifyChanged() = invalidate()
    fun invalidate() {
        this.resolveLayoutListener()?.setNeedsDisplay(this)
    }

    /**
     * The frame reads as a zero rectangle when the view has no provider.
     */
    open fun debugDescription(): String {
        return "${this::class.simpleName ?: ""} @ ${this.name} Frame: ${marginsOf(this.marginsProvider)}. Desired: [${this.x}, ${this.y} with ${this.width} x ${this.height}] Value: ${this.value}"
    }
}
