package o

/**
 * The area a view occupies on the display (its frame) and what it draws there.
 */
interface Layer {
    var frame: Rect
    /** The canvas the view draws its elements on. */
    val canvas: app.DrawingCanvas
    /** Takes the view's drawing off the display. */
    fun remove()
    fun drawRect(rect: Rect, fillColor: Color)
    fun drawText(rect: Rect, text: app.TextSpec)
    fun getBounds(): support.Bounds = support.Bounds(frame.left, frame.top, frame.width, frame.height)
}
