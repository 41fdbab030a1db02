package app

import com.belrivio.core.shared.layout.canvas.Size

/** A text element: the text, its font and size, the spacing between characters and its alignment. */
class TextSpec(
    @JvmField val text: String,
    @JvmField val font: o.TextMetrics,
    @JvmField val fontSize: Size,
    @JvmField val spacing: Size,
    @JvmField val alignment: o.Alignment
)
