package support

import com.belrivio.core.shared.layout.canvas.Size

// The layout engine's types under the names StaticElements uses.
typealias NavItem = o.ViewNode
typealias Registry = o.ViewRegistry
typealias SizePair = common.SizePair
typealias Child = o.ViewNode
typealias ElementRegistry = o.ViewRegistry
typealias Task<T> = o.Task<T>
typealias ValueNotAllowedException = o.LayoutException
typealias BorderSizes = o.Dimensions
typealias Margins = o.Rect

/** A view placed one after another by its StaticElements. */
interface LeftLayoutChild

/**
 * A view's place inside its StaticElements, given in the order x, y, width, height, which the
 * layout reads as bottom (x), left (y), right (width) and top (height).
 */
class Bounds(val bottom: Double, val left: Double, val right: Double, val top: Double) {
    companion object {
        /** The place of a view that has none yet. */
        fun fallback() = Bounds(0.0, 0.0, 0.0, 0.0)
    }
}

/** The tag a layout class is registered under: its simple name. */
class ClassTokens private constructor(private val type: Class<*>) {
    fun tag(): String? = type.simpleName

    companion object {
        fun forClass(type: Class<*>) = ClassTokens(type)
    }
}
