/*
 * A text view that shows a string with font, colour, alignment, wrapping, line height and padding
 * settings. Each property setter repaints or re-lays out only when the value actually changes. The
 * attribute constructor turns a layout's string map into these properties, applying defaults and
 * override order. getMeasure gives an intrinsic height from one line plus vertical padding.
 * measure fits and wraps the text inside the padded area, and render draws the base view and then
 * the text inset by the four paddings.
 */
package com.belrivio.core.shared.layout.element

import com.belrivio.core.shared.layout.View
import com.belrivio.core.shared.layout.canvas.Size
import common.Alignment
import common.DefaultTextStyle
import common.LayoutElement
import common.RenderTask
import common.SizePair
import common.TextColor
import common.TextRenderer
import common.TextStyle
import common.TextStyles
import common.ViewRegistry
import common.WrapMode
import common.drawText
import common.fitTextSize
import common.wrapLines

open class Cell : View {

    companion object {

        /**
         * Runs once, when the companion object is first initialized, and registers the constructor
         * under the simple class name.
         */
        init {
            // Lets layouts create cells from their attributes by class name
            ViewRegistry.register(Cell::class.simpleName!!, ::Cell)
        }

        val tag: String = Cell::class.simpleName!!
    }

    /**
     * Each styling setter skips equal values, so reassigning the same value causes no repaint.
     */
    var fontSize: Size = Size(17, Size.Unit.PT)
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    private var fontFamily: TextStyle = DefaultTextStyle()
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var characterSpacing: Size = Size(1, Size.Unit.PX)
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var textColor: TextColor = TextColor.BLACK
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var horizontalAlignment: Alignment = Alignment.START
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var verticalAlignment: Alignment = Alignment.START
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    /**
     * Wrap mode and line height change the measured height, so they invalidate layout rather than
     * only redrawing.
     */
    var wrapMode: WrapMode = WrapMode.NO_WRAP
        set(value) {
            if (field != value) {
                field = value
                invalidateLayout()
            }
        }

    var lineHeight: Size = Size(110, Size.Unit.PERCENT)
        set(value) {
            if (field != value) {
                field = value
                invalidateLayout()
            }
        }

    /**
     * Holds the last value passed to setPadding. Measuring and drawing read only the four per-side
     * fields below.
     */
    private var padding: Size = Size(0.0, Size.Unit.PX)
    var paddingLeft: Size = Size(0.0, Size.Unit.PX)
    var paddingRight: Size = Size(0.0, Size.Unit.PX)
    var paddingTop: Size = Size(0.0, Size.Unit.PX)
    var paddingBottom: Size = Size(0.0, Size.Unit.PX)

    constructor()

    constructor(attributes: Map<String, String>, subviews: Iterable<LayoutElement>, value: String) : super(
        attributes,
        subviews,
        value
    ) {
        // The shared alignment sets both axes first. The horizontal and vertical attributes read
        // later fall back to these values, so either one can still override it.
        attributes["alignment"]?.let {
            this.horizontalAlignment = Alignment.parse(it)
            this.verticalAlignment = Alignment.parse(it)
        }
        this.fontSize =
            attributes["fontSize"]?.let { Size.Parser.parse(it, Size.Unit.PT) } ?: Size(
                17,
                Size.Unit.PT
            )
        this.fontFamily = TextStyles.fromName(attributes["fontFamily"]) ?: DefaultTextStyle()
        this.characterSpacing =
            attributes["characterSpacing"]?.let { Size.Parser.parse(it) } ?: Size(
                1,
                Size.Unit.PX
            )
        this.textColor = TextColor.parse(attributes["textColor"]) ?: TextColor.BLACK
        this.horizontalAlignment =
            attributes["horizontalAlignment"]?.let { Alignment.parse(it) }
                ?: this.horizontalAlignment
        this.verticalAlignment =
            attributes["verticalAlignment"]?.let { Alignment.parse(it) }
                ?: this.verticalAlignment
        // Only "wrap" in any letter case turns wrapping on. Any other value, or no value, keeps
        // the current mode.
        this.wrapMode =
            if (attributes["wrapMode"]?.uppercase() == "WRAP") WrapMode.WRAP else this.wrapMode
        this.lineHeight =
            attributes["lineHeight"]?.let { Size.Parser.parse(it) } ?: Size(
                110,
                Size.Unit.PERCENT
            )

        // A missing maxLines gives 1, and zero or a negative count gives null. A non-numeric value
        // makes toInt throw.
        val maxNumberOfLines = attributes["maxLines"]?.toInt() ?: Integer.valueOf(1)
        this.maxLines = if (maxNumberOfLines != null && maxNumberOfLines > 0) maxNumberOfLines else null
        // The shared padding must be applied before the per-side attributes so that, for example,
        // padding=8 with paddingTop=2 leaves top at 2 and the other sides at 8.
        setPadding(attributes["padding"]?.let { Size.Parser.parse(it) } ?: Size(0.0, Size.Unit.PX))
        attributes["paddingLeft"]?.let {
            val v = Size.Parser.parse(it)
            if (paddingLeft != v) {
                paddingLeft = v
                invalidate()
            }
        }
        attributes["paddingRight"]?.let {
            val v = Size.Parser.parse(it)
            if (paddingRight != v) {
                paddingRight = v
                invalidate()
            }
        }
        attributes["paddingTop"]?.let {
            val v = Size.Parser.parse(it)
            if (paddingTop != v) {
                paddingTop = v
                invalidate()
            }
        }
        attributes["paddingBottom"]?.let {
            val v = Size.Parser.parse(it)
            if (paddingBottom != v) {
                paddingBottom = v
                invalidate()
            }
        }

        // An explicit font size wins over the big text flag
        if (attributes["fontSize"] == null) {
            val bigText = attributes["bigText"]
            // toBoolean ignores case, so bigText="TRUE" with no fontSize gives 34 pt.
            if (bigText != null && bigText.toBoolean()) {
                this.fontSize = Size(34, Size.Unit.PT)
            }
        }
    }

    /**
     * Runs the block with the new cell as receiver. No attributes are parsed, so untouched
     * properties keep their initial values.
     */
    constructor(block: Cell.() -> Unit) {
        block()
    }

    override fun getMeasure(): SizePair {
        var size = fontSize
        // The default font size takes the first size the text style offers
        if (size == Size.Parser.DEFAULT) size = currentStyle().sizes().first()
        else {
            // Non-default sizes are converted to pixels with the scale of the cell's own screen,
            // or else the one found through the parent. The !! throws if neither exists.
            size = currentStyle().toPixels(this.fontSize, (screen ?: parent?.findScreen())!!.scale())
        }
        // Width is left as DEFAULT, and height is one line plus top and bottom padding.
        val height = lineHeight.relativeTo(size).plus(paddingTop).plus(paddingBottom)
        return SizePair(Size.Parser.DEFAULT, height)
    }

    override var text: String
        get() = super.text
        set(value) {
            // A different text can change this cell's size, so the parent is asked to lay out
            // again. Equal text does nothing.
            if (super.text != value) {
                super.text = value
                parent?.invalidateLayout()
            }
        }

    /** The text the cell shows. */
    fun displayText(): String = text

    /**
     * Looks up the device font matching the family name, then the device's first font, then a
     * default style when there is no device or no font map.
     */
    fun currentStyle(): TextStyle {
        val styledText = this.device?.fonts()
            ?.get(this.fontFamily.name)

        if (styledText != null) {
            return styledText
        }

        return (this.device?.fonts()?.values?.first())
            ?: DefaultTextStyle()
    }

    var maxLines: Int? = null

    /**
     * Each side is updated and invalidated only if it differs. With top already at 4px,
     * setPadding(4px) invalidates three times.
     */
    fun setPadding(padding: Size) {
        this.padding = padding

        if (this.paddingTop != padding) {
            paddingTop = padding
            invalidate()
        }

        if (this.paddingBottom != padding) {
            paddingBottom = padding
            invalidate()
        }

        if (this.paddingLeft != padding) {
            paddingLeft = padding
            invalidate()
        }

        if (this.paddingRight != padding) {
            paddingRight = padding
            invalidate()
        }
    }

    /**
     * The renderer comes from the device, or a default one when there is no device. It is inset by
     * all four paddings before drawing.
     */
    override fun render(): RenderTask<Unit> {
        return RenderTask {
            // The base view is rendered before the text is drawn
            super.render().await()

            val text = text
            val ctx = this@Cell.device?.textRenderer() ?: TextRenderer.createDefault()
            this@Cell.drawText(
                text,
                ctx.withPadding(paddingLeft, paddingTop, paddingRight, paddingBottom),
            )
        }
    }

    override fun measure(description: SizePair): SizePair {
        // A fixed width replaces the offered width.
        val renderSize = fixedWidth?.let { Size(it.toDouble(), Size.Unit.PX) } ?: description.width

        // A fixed height returns at once, skipping text fitting and wrapping.
        if (fixedHeight != null) {
            val size = Size(fixedHeight!!.toDouble(), Size.Unit.PX)
            return SizePair(renderSize, size)
        }

        val text = text
        // With the default font size, the height constraint is DEFAULT instead of the offered
        // height.
        val constraints = SizePair(
            description.width,
            if (fontSize == Size.Parser.DEFAULT) Size.Parser.DEFAULT else description.height
        )
        // The text area is the constraints minus padding. For example, 200px wide with 10px left
        // and right leaves 180px.
        val padding = SizePair(
            constraints.width.minus(paddingLeft).minus(paddingRight),
            constraints.height.minus(paddingTop).minus(paddingBottom)
        )
        val textSize = fitTextSize(text, padding)
        val lines = wrapLines(text, Size.inPixels(padding.width).value, textSize)
        // Height is the wrapped line count times the line height taken relative to the fitted
        // size. Three lines at 22px give 66px, which becomes 74px with 4px top and bottom padding.
        val rawHeight = lines.size * lineHeight.relativeTo(textSize)
            .value
        val height = Size(rawHeight, Size.Unit.PX).plus(paddingTop).plus(paddingBottom)
        return SizePair(renderSize, height)
    }
}
