package o

import com.belrivio.core.shared.layout.canvas.Size

/** A font's glyph widths in pixels at one of its sizes. */
typealias GlyphWidths = app.CharTable

typealias FontDescriptor = GlyphWidthTable

/**
 * A font of the device's display: its name and code, the point sizes it offers and the glyph
 * widths at each.
 */
interface TextMetrics : TextMeasurer {
    val fontName: String
    val fontCode: String
    val sortedSizes: List<Size>
    val widthsBySize: Map<Size, GlyphWidths>

    val name: String get() = fontName

    override fun sizes(): List<Size> = sortedSizes
    override fun widthTable(): Map<Size, GlyphWidths> = widthsBySize
    override fun title(): String = fontName
    override fun describe(): String = "$fontName ($fontCode)"

    /** The size in device pixels, for a layout drawn at scale. */
    fun toPixels(size: Size, scale: Double): Size = Size(size.resolve().value * scale, Size.SizeUnit.PX)

    /** The largest offered size not above size, else the smallest. */
    fun fit(size: Size): Size = sortedSizes.lastOrNull { it <= size } ?: sortedSizes.first()

    /** The width in pixels of text at the offered size, with spacing pixels between characters. */
    fun widthOf(text: String, size: Size, spacing: Double): Double {
        val table = widthsBySize[fit(size)]!!.table
        return text.sumOf { table[it] ?: table['\u0006']!! } + spacing * maxOf(text.length - 1, 0)
    }
}
