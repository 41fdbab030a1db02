package common

import app.TextSpec
import com.belrivio.core.shared.layout.canvas.Size
import com.belrivio.core.shared.layout.element.Cell

// The text types of the layout engine under the names Cell uses.
typealias TextStyle = o.TextMetrics
typealias DefaultTextStyle = o.GlyphWidthTable
typealias TextColor = o.Color
typealias RenderTask<T> = o.Task<T>

/** The fonts a layout can name in fontFamily. */
object TextStyles {
    fun fromName(name: String?): TextStyle? = listOf<TextStyle>(DefaultTextStyle()).firstOrNull { it.name == name }
}

enum class WrapMode {
    NO_WRAP,
    WRAP
}

/** Draws text inside a frame less its padding on each side. */
class TextRenderer(val left: Size, val top: Size, val right: Size, val bottom: Size) {
    fun withPadding(left: Size, top: Size, right: Size, bottom: Size) = TextRenderer(left, top, right, bottom)

    companion object {
        fun createDefault() = TextRenderer(Size.ZERO, Size.ZERO, Size.ZERO, Size.ZERO)
    }
}

/**
 * The font size text is drawn at: the cell's size as the font offers it, and without wrapping the
 * largest offered size not above it at which the text fits the width (else the smallest).
 */
fun Cell.fitTextSize(text: String, space: SizePair): Size {
    val style = currentStyle()
    val size = style.fit(fontSize)
    val width = space.width.resolve().value
    if (wrapMode == WrapMode.WRAP || width <= 0.0) {
        return size
    }
    return style.sizes().reversed().firstOrNull { it <= size && style.widthOf(text, it, characterSpacing.resolve().value) <= width }
        ?: style.sizes().first()
}

/**
 * The lines text is drawn in: one without wrapping, else words filled into lines of width pixels,
 * at most maxLines of them.
 */
fun Cell.wrapLines(text: String, width: Double, size: Size): List<String> {
    if (wrapMode != WrapMode.WRAP || width <= 0.0) {
        return listOf(text)
    }
    val style = currentStyle()
    val lines = ArrayList<String>()
    var line = ""
    for (word in text.split(' ')) {
        val next = if (line.isEmpty()) word else "$line $word"
        if (line.isNotEmpty() && style.widthOf(next, size, characterSpacing.resolve().value) > width) {
            lines.add(line)
            line = word
        } else {
            line = next
        }
    }
    lines.add(line)
    return maxLines?.let { lines.take(it) } ?: lines
}

/** Draws each line of text in the cell's frame less the padding, one line height apart. */
fun Cell.drawText(text: String, renderer: TextRenderer) {
    val layer = marginsProvider ?: return
    drawText(text, layer.frame.inset(renderer.left, renderer.top, renderer.right, renderer.bottom), textColor)
}

/** Draws the lines of text in frame. The display's text elements carry no colour, so color is not sent. */
fun Cell.drawText(text: String, frame: o.Rect, @Suppress("UNUSED_PARAMETER") color: TextColor) {
    val layer = marginsProvider ?: return
    val size = fitTextSize(text, SizePair(Size(frame.width, Size.SizeUnit.PX), Size(frame.height, Size.SizeUnit.PX)))
    val lineHeight = lineHeight.relativeTo(size).value
    wrapLines(text, frame.width, size).forEachIndexed { i, line ->
        val top = frame.top + i * lineHeight
        if (top + lineHeight <= frame.top + frame.height + 0.5) {
            layer.drawText(o.Rect(frame.left, top, frame.width, lineHeight), TextSpec(line, currentStyle(), size, characterSpacing, horizontalAlignment))
        }
    }
}
