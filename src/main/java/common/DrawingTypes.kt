package common

import app.DrawingCanvas
import o.Color

// The drawing types of the layout engine under the names the layout elements use.
typealias Gesture = o.ViewNode
typealias VerticalAlignment = o.Alignment
typealias Dimension = SizePair
typealias DrawTask<T> = o.Task<T>
typealias Rect = o.Rect

/** How a rectangle's edge is drawn: its width in pixels and whether its corners are rounded. */
enum class BorderStyle(val width: Double, val rounded: Boolean) {
    NONE(0.0, false),
    SOLID(1.0, false),
    ROUNDED(1.0, true)
}

/** The looks of a layout button: the inverted ones are white on black and cast a shadow, the plain one is black on white. */
enum class ButtonType(private val border: BorderStyle, private val inverted: Boolean) {
    PLAIN(BorderStyle.SOLID, false),
    INVERTED3D(BorderStyle.SOLID, true),
    INVERTED3D_ROUNDED(BorderStyle.ROUNDED, true);

    fun borderStyle(): BorderStyle = border
    fun hasShadow(): Boolean = inverted
    fun backgroundColor(): Color = if (inverted) Color.BLACK else Color.WHITE
    fun textColor(): TextColor = if (inverted) Color.WHITE else Color.BLACK
}

/** A view's canvas on the display; a flat one (legacy display) draws rectangles without colours or borders. */
object DrawingArea {
    /** Draws rect filled, with a border of the style (at least borderWidth wide) and, for a rounded style, corners of radius. */
    fun drawRect(area: DrawingCanvas, rect: Rect, fill: Color, borderWidth: Double, borderColor: Color?, style: BorderStyle, radius: Int) =
        area.drawRect(rect, if (style.rounded) radius.toDouble() else 0.0, if (style == BorderStyle.NONE) 0.0 else maxOf(borderWidth, style.width), 0, fill, borderColor ?: Color.BLACK)
}
