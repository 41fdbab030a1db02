package o

import com.belrivio.core.shared.layout.canvas.Size

/** A font's glyph widths at one of its sizes. */
typealias GlyphTable = GlyphWidths

typealias Attribute<A, B> = Pair<A, B>

object AttributeMaps {
    fun <K, V> of(vararg entries: Attribute<K, V>): Map<K, V> = mapOf(*entries)
}

/** A font given by its metrics per size, its sizes in order and its code: a TextMetrics under these names. */
interface FontMetricsSource : TextMetrics {
    val metrics: Map<Size, GlyphTable>
    val sizes: List<Size>
    val code: String

    override val fontCode: String get() = code
    override val sortedSizes: List<Size> get() = sizes
    override val widthsBySize: Map<Size, GlyphWidths> get() = metrics
}
