/*
 * A button element that can be created from layout attributes, which set its title, action,
 * callback, vibration flag, type and padding. Its look comes from type_priv, which forces PLAIN on
 * a flat drawing area and supplies the border style, colors and shadow used by render. getMeasure
 * adds padding and 2px to a fixed size, while measure derives the height from wrapped text. A
 * touch sends a ButtonClickEvent to the button's own dispatcher, or else to one found from its
 * parent.
 */
package com.belrivio.core.shared.layout.element

import com.belrivio.core.shared.layout.canvas.Size
import com.belrivio.core.shared.layout.canvas.Size.Companion.parse
import com.belrivio.core.shared.mellanor.event.TouchEvent
import common.BorderStyle
import o.ButtonClickEvent
import common.ButtonType
import common.Dimension
import common.DrawTask
import common.DrawingArea
import common.ElementRegistry
import common.Gesture
import common.Rect
import common.VerticalAlignment
import common.drawText
import common.fitTextSize
import common.wrapLines
import kotlin.math.max

class Button : Cell {

    var shouldTriggerVibratorOnClick = true
    var type = ButtonType.INVERTED3D
    var action : String? = null
    var callback : String? = null

    /**
     * Without attributes the type stays at the field default INVERTED3D.
     */
    constructor() {
        verticalAlignment = VerticalAlignment.CENTER
    }

    constructor(attributes : Map<String, String>, gestures: Iterable<Gesture>, children: String) : super(attributes, gestures, children) {

        attributes["title"]?.let { this.text = it }

        this.action = attributes["action"]
        this.callback = attributes["callback"]
        // A missing attribute gives true, but Kotlin's toBoolean is true only for "true" in any
        // case, so any other text gives false.
        this.shouldTriggerVibratorOnClick = attributes["shouldTriggerVibratorOnClick"]?.toBoolean() ?: true

        // The attribute is upper-cased before the match, so "plain" selects PLAIN; a missing or
        // unknown value falls back to INVERTED3D_ROUNDED, not the field default INVERTED3D.
        this.type = ButtonType.values().find {
            it.name == attributes["type"]?.uppercase()
        } ?: ButtonType.INVERTED3D_ROUNDED

        // Runs before the per-side attributes, so each of those overwrites its own side; the
        // default is 5px.
        setPadding(attributes["padding"]?.let { Size.parse(it) } ?: Size(5.0, Size.SizeUnit.PX))

        attributes["paddingLeft"]?.let { paddingLeft = Size.parse(it) }
        attributes["paddingRight"]?.let { paddingRight = Size.parse(it) }
        attributes["paddingTop"]?.let { paddingTop = Size.parse(it) }
        attributes["paddingBottom"]?.let { paddingBottom = Size.parse(it) }

        // An explicit verticalAlignment attribute is left as it is; only its absence centers the
        // content.
        if (attributes["verticalAlignment"] == null) {
            verticalAlignment = VerticalAlignment.CENTER
        }
    }

    /**
     * A disabled button takes no touches.
     */
    override fun isTouchable(): Boolean {
        return !isDisabled()
    }

    // A flat drawing area always gets the plain look, whatever type is set.
    val type_priv: ButtonType
        get() {
            return if(drawingArea?.isFlat() == true)
                ButtonType.PLAIN
            else
                this.type
        }


    override fun borderStyle(): BorderStyle {
        // NONE counts as unset, so the type's border style applies instead and NONE cannot be
        // forced this way.
        if(super.borderStyle() != BorderStyle.NONE)
            return super.borderStyle()

        return type_priv.borderStyle()
    }

    override fun setBorderStyle(style: BorderStyle) {
        super.setBorderStyle(style)
    }

    override fun getMeasure(): Dimension {
        val preferredSize = super.getMeasure()

        // A fixed width of 100 with 5px left and right padding gives 100 + 5 + 5 + 2 = 112px;
        // without a fixed size the parent's measure is used.
        val width = this.width?.toDouble()?.let { Size(it, Size.SizeUnit.PX).plus(paddingLeft).plus(paddingRight).plus(Size(2, Size.SizeUnit.PX)) } ?: preferredSize.width
        val height = this.height?.toDouble()?.let { Size(it, Size.SizeUnit.PX).plus(paddingTop).plus(paddingBottom).plus(Size(2, Size.SizeUnit.PX)) } ?: preferredSize.height

        return Dimension(width, height)
    }

    override fun touchAt(offsetX: Double, offsetY: Double, event: TouchEvent) {
        super.touchAt(offsetX, offsetY, event)
        // The button's own dispatcher wins; if neither is found, the !! throws a
        // NullPointerException before the event is marked handled.
        val actionHandler = this.eventDispatcher ?: parent?.findEventDispatcher()

        actionHandler!!.dispatch(ButtonClickEvent(this@Button, event))
        event.handled = true
    }


    override fun render() : DrawTask<Unit> {
        return DrawTask {

            if(type_priv.hasShadow()) {
                // Shadow: the bounds shifted by two pixels, drawn first without border
                DrawingArea.drawRect(
                    drawingArea!!,
                    (drawingArea?.bounds() ?: Rect.zero()).let {
                        // Offsets are clamped at zero, so bounds at (10, 20) give a shadow at (12,
                        // 22) with the same width and height.
                        Rect(max(0.0, it.x + 2.0), max(it.y + 2.0, 0.0), it.width, it.height)
                    }.shrink(),
                    type_priv.backgroundColor(), 0.0, null, BorderStyle.NONE, 28
                )
                DrawingArea.drawRect(
                    drawingArea!!,
                    (drawingArea?.bounds() ?: Rect.zero()).shrink(),
                    type_priv.backgroundColor(), 0.0, null, type_priv.borderStyle(), 28
                )
            } else {
                // Without a shadow the rectangle uses the full, unshrunk bounds.
                DrawingArea.drawRect(
                    drawingArea!!,
                    drawingArea?.bounds() ?: Rect.zero(),
                    type_priv.backgroundColor(), 0.0, null, type_priv.borderStyle(), 28
                )
            }

            // Drawn after the background so the text sits on top, inside the padding.
            this@Button.drawText(
                displayText(),
                (drawingArea?.bounds() ?: Rect.zero()).inset(paddingLeft, paddingTop, paddingRight, paddingBottom),
                color = type_priv.textColor()
            )
        }

    }

    override fun measure(maxSize: Dimension): Dimension {
        val width = this.width?.toDouble()?.let { Size(it, Size.SizeUnit.PX) } ?: maxSize.width

        // Without a fixed height the button is as high as its wrapped text plus padding.
        val height = this.height?.toDouble()?.let { Size(it, Size.SizeUnit.PX) } ?: run {
            val textSize = fitTextSize(displayText(), maxSize)
            // Wrapping uses the whole maxSize width, not the width minus padding; 3 lines at a
            // 20px line height give 60px, and with 5px top and bottom padding the height is 72px.
            val textHeight = wrapLines(displayText(), Size.toPixels(maxSize.width).value, textSize).size * lineHeight.relativeTo(textSize).value
            Size(textHeight, Size.SizeUnit.PX).plus(paddingTop).plus(paddingBottom).plus(Size(2, Size.SizeUnit.PX))
        }

        return Dimension(width, height)
    }

    companion object {
        /**
         * Runs when the companion is initialized, registering the attribute constructor under the
         * name "Button".
         */
        init {
            // Registers the factory that creates buttons from layout attributes.
            ElementRegistry.register(Button::class.simpleName!!, ::Button)
        }
    }
}
