/*
 * Icon is a view that draws one glyph. It looks its name up in the Glyph enum, case-insensitively,
 * to get a drawing code and a natural size. When no entry matches, it uses the configured width
 * and height, and render tries the name as a numeric code. Alignment and padding come from the
 * element's attribute map, and each setter calls notifyChanged only when the value really changes.
 * getMeasure and defaultBounds add padding to that size. render shrinks the renderer's bounds by
 * the padding, places the box using the two alignments, and calls drawIcon.
 */
package com.belrivio.core.shared.layout.element

import com.belrivio.core.shared.layout.View
import com.belrivio.core.shared.layout.canvas.Size
import com.belrivio.core.shared.platform.Platform
import common.Alignment
import common.Element
import common.ElementRegistry
import common.Margins
import common.Offset
import common.Task

internal class Icon : View {
    companion object {
        init {
            // Runs once, when the Icon class is initialized, and registers the factory under the
            // key "Icon".
            ElementRegistry.register(Icon::class.simpleName!!, ::Icon)
        }
    }

    private var horizontalAlignment: Alignment = Alignment.START
        set(value) {
            // Setting the same value again does not call notifyChanged, so repeated attribute
            // writes don't trigger extra redraws.
            if (field != value) {
                field = value
                notifyChanged()
            }
        }

    private var verticalAlignment: Alignment = Alignment.START
        set(value) {
            if (field != value) {
                field = value
                notifyChanged()
            }
        }

    /**
     * This setter has no guard of its own and copies the value to all four sides, so one
     * assignment can cause up to four notifyChanged calls.
     */
    private var padding: Size = Size(0.0, Size.Type.PX)
        set(value) {
            field = value
            this.paddingTop = value
            this.paddingBottom = value
            this.paddingLeft = value
            this.paddingRight = value
        }

    private var paddingLeft: Size = Size(0.0, Size.Type.PX)
        set(value) {
            if (field != value) {
                field = value
                notifyChanged()
            }
        }

    private var paddingRight: Size = Size(0.0, Size.Type.PX)
        set(value) {
            if (field != value) {
                field = value
                notifyChanged()
            }
        }

    private var paddingBottom: Size = Size(0.0, Size.Type.PX)
        set(value) {
            if (field != value) {
                field = value
                notifyChanged()
            }
        }

    private var paddingTop: Size = Size(0.0, Size.Type.PX)
        set(value) {
            if (field != value) {
                field = value
                notifyChanged()
            }
        }

    @Suppress("NOTHING_TO_INLINE")
    constructor() : super()

    @Suppress("NOTHING_TO_INLINE")
    constructor(
        attributes: Map<String, String>,
        children: Iterable<Element>,
        name: String
    ) : super(attributes, children, name) {
        // This goes through the overridden name setter, which invalidates the parent only when the
        // stored name differs.
        this.name = name
        //parse alignment
        attributes["horizontalAlignment"]?.let {
            // If Alignment.parse returns null for an unknown value, the current alignment is kept.
            horizontalAlignment = Alignment.parse(it) ?: horizontalAlignment
        }
        attributes["verticalAlignment"]?.let {
            verticalAlignment = Alignment.parse(it) ?: verticalAlignment
        }
        // The shared padding is applied before the single-side attributes so they can override it.
        // For example, padding P with paddingLeft L gives left L and P on the other three sides.
        // If there is no "padding" attribute, every side is reset to 0px.
        padding = attributes["padding"]?.let { value -> Size.parse(value) } ?: Size(0.0, Size.Type.PX)
        attributes["paddingLeft"]?.let { value ->
            paddingLeft = Size.parse(value)
        }
        attributes["paddingRight"]?.let { value ->
            paddingRight = Size.parse(value)
        }
        attributes["paddingTop"]?.let { value ->
            paddingTop = Size.parse(value)
        }
        attributes["paddingBottom"]?.let { value ->
            paddingBottom = Size.parse(value)
        }
    }

    @Suppress("NOTHING_TO_INLINE")
    constructor(block: Icon.() -> Unit) : super() {
        block()
    }

    /**
     * The glyph's dimensions (or the configured ones if no glyph matches), plus padding.
     */
    override fun getMeasure(): Offset {
        // The glyph's size takes priority, then width, then 0. For example, "scan_now" gives 93 x
        // 60 before padding. Each toGlyph call that finds no match logs a warning.
        val x = (toGlyph()?.x ?: width)?.toDouble() ?: 0.0
        val y = (toGlyph()?.y ?: height)?.toDouble() ?: 0.0
        val requiredPosition = Offset(x, y)
        val mappedX = requiredPosition.x + paddingLeft + paddingRight
        val mappedY = requiredPosition.y + paddingTop + paddingBottom
        return Offset(mappedX, mappedY)
    }

    /**
     * The configured width plus horizontal padding, or 100% if no width is set.
     */
    override fun defaultBounds(): Offset {
        // With no width, the view asks for the full 100% horizontally. Height always comes from
        // getMeasure, so it includes the vertical padding.
        val x = width?.let {
            Size(it.toDouble(), Size.Type.PX) + paddingLeft + paddingRight
        } ?: Size(100, Size.Type.PERCENT)
        val y = getMeasure().y
        return Offset(x, y)
    }

    override fun render(): Task<Unit> = Task {
        // Render expects a renderer to be attached; if renderer is null, the !! throws a
        // NullPointerException when the task runs.
        val currentRenderer = renderer!!
        val x = (toGlyph()?.x ?: width)?.toDouble() ?: 0.0
        val y = (toGlyph()?.y ?: height)?.toDouble() ?: 0.0
        // The padding is removed from the drawable area first, and computeMargins then positions
        // the x by y box inside what remains, using both alignments.
        val margins = computeMargins(
            x,
            y,
            (renderer?.bounds() ?: Margins.zero()).inset(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom
            ),
            verticalAlignment,
            horizontalAlignment
        )
        // Unknown glyph names may be a numeric glyph code
        currentRenderer.drawIcon(margins, toGlyph()?.code ?: name?.toIntOrNull() ?: 0)
    }

    /**
     * Falls back to [defaultName] when no name is set.
     */
    override var name: String?
        get() = when {
            // An unset or empty name is read as defaultName, or "" if that is null. So the getter
            // never returns null, and the name!! in toGlyph cannot fail.
            super.name.isNullOrEmpty() -> defaultName ?: ""
            else -> super.name
        }
        set(name) {
            // This compares the raw stored name, not the defaultName fallback.
            if (super.name != name) {
                super.name = name
                // The parent is invalidated because the glyph, and therefore the measured size,
                // depends on the name.
                parent?.invalidate()
            }
        }

    override fun debugDescription(): String {
        // When no glyph matches, toGlyph() returns null, which prints as "null".
        return "${super.debugDescription()} Icon: ${toGlyph()}"
    }

    @Suppress("TooGenericExceptionCaught")
    private fun toGlyph() = try {
        Glyph.valueOf(name!!.uppercase())
    } catch (e: Exception) {
        Platform.logger.w("Icon", "Could not find icon $name")
        null
    }

    /**
     * Each entry's code is passed to drawIcon, and x and y are its natural width and height. Codes
     * do not follow declaration order, so code and ordinal must not be mixed up.
     */
    enum class Glyph {
        /**
         * EMPTY is drawn at 0 x 0 with code 0, the same code render uses when nothing else
         * resolves.
         */
        EMPTY {
            override val code: Int
                get() = 0x0
            override val x: Double
                get() = 0.0
            override val y: Double
                get() = 0.0
        },
        SUCCESS_TICK {
            override val code: Int
                get() = 0x1
        },
        BELRIVIO_LOGO {
            override val code: Int
                get() = 0x3
            override val x: Double
                get() = 180.0
            override val y: Double
                get() = 180.0
        },
        ERROR_CROSS {
            override val code: Int
                get() = 0x2
        },
        SCAN_NOW {
            override val code: Int
                get() = 0x5
            override val x: Double
                get() = 93.0
            override val y: Double
                get() = 60.0
        },
        SCAN_NOW_WITHOUT_TOUCH {
            override val code: Int
                get() = 0x7
            override val x: Double
                get() = 139.0
            override val y: Double
                get() = 100.0
        },
        SCAN_NOW_TOUCH {
            override val code: Int
                get() = 0x8
            override val x: Double
                get() = 139.0
            override val y: Double
                get() = 100.0
        },
        CONNECTED {
            override val code: Int
                get() = 0x4
            override val x: Double
                get() = 30.0
            override val y: Double
                get() = 23.0
        },
        SHUTDOWN {
            override val code: Int
                get() = 0x6
            override val x: Double
                get() = 84.0
            override val y: Double
                get() = 83.0
        },
        ;

        /**
         * Glyphs that don't override x and y, such as SUCCESS_TICK and ERROR_CROSS, get a 60 x 60
         * size.
         */
        open val code = 0
        open val x = 60.0
        open val y = 60.0
    }

}
