package app

import common.TextEncoding
import o.Color
import o.Rect
import o.ViewNode

/**
 * A canvas a view draws on: each drawing becomes an element of the device screen, inside the
 * canvas's frame.
 */
interface DrawingCanvas {
    val namedElements: Map<String, ViewNode>
    fun isLegacy(): Boolean
    var frame: Rect
    var layer: Int?
    @Throws(Throwable::class)
    fun drawText(frame: Rect, text: TextSpec)
    @Throws(Throwable::class)
    fun drawRect(frame: Rect, firstValue: Double, secondValue: Double, option: Int, firstColor: Color, secondColor: Color)
    @Throws(Throwable::class)
    fun drawIcon(frame: Rect, icon: Int)
    @Throws(Throwable::class)
    fun drawBattery(frame: Rect)
    fun clear()
    fun beginDrawing()
    fun endDrawing()
    fun bounds(): Rect = frame
    /** A flat canvas (legacy display) draws rectangles without colours or borders. */
    fun isFlat(): Boolean = isLegacy()
    /** A filled black rectangle. */
    fun fillRect(rect: Rect) = drawRect(rect, 0.0, 0.0, 0, Color.BLACK, Color.NONE)
    /** A black outline of borderWidth with corners of borderRadius. */
    fun draw(margins: Rect, borderRadius: Double, borderWidth: Double) = drawRect(margins, borderRadius, borderWidth, 0, Color.NONE, Color.BLACK)
}

/**
 * One screen of the device: its id and the elements drawn on it, in drawing order. A legacy
 * display has the old element types only.
 */
class Display(@JvmField val screenId: Int, private val legacy: Boolean) {
    @JvmField
    val elements: MutableList<o.SetMultipleElementsRequest.Element> = ArrayList()

    fun isLegacy(): Boolean = legacy
}

/** The canvas an element was drawn on, told of the element's events. */
class CanvasRef(val canvas: DrawingCanvas) : o.Listener<o.ElementEvent> {
    override fun onEvent(event: o.ElementEvent) {}
}

/** Drawing outside beginDrawing and endDrawing. */
class CanvasNotReadyException(message: String) : IllegalStateException(message)

/** The encoding of the fields of screen elements. */
class EncodingSettings private constructor() {
    companion object {
        fun current(): TextEncoding = TextEncoding.WINDOWS_1252
    }
}

object ByteArrays {
    @JvmStatic
    fun concat(first: ByteArray, second: ByteArray): ByteArray = first + second
}

object Numbers {
    /** The number rounded to the nearest whole number. */
    @JvmStatic
    fun toInt(value: Double): Int = Math.round(value).toInt()
}
