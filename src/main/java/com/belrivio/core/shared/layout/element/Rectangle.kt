/*
 * Rectangle is a view element that registers its own constructor with ElementRegistry under its
 * class name when its companion object is initialized. At construction it reads the borderWidth
 * and borderRadius attributes, and it rejects any non-empty value. Rendering runs the base render
 * first, then draws the drawing area's bounds using those border sizes.
 */
package com.belrivio.core.shared.layout.element

import com.belrivio.core.shared.layout.View
import com.belrivio.core.shared.layout.canvas.Size
import com.belrivio.core.shared.layout.canvas.Size.SizeUnit.AUTO
import com.belrivio.core.shared.layout.canvas.Size.SizeUnit.PX
import support.BorderSizes
import support.Child
import support.ElementRegistry
import support.Margins
import support.Task
import support.ValueNotAllowedException

open class Rectangle : View {
    companion object {
        init {
            // Registers the element factory under the element's class name
            ElementRegistry.register(Rectangle::class.simpleName!!, ::Rectangle)
        }
    }

    /**
     * A set width or height becomes a pixel Size, so a width of 40 gives Size(40.0, PX); a null
     * width or height falls back to Size.auto.
     */
    final override fun defaultBounds(): BorderSizes =
        BorderSizes(
            width = this.width?.toDouble()
                ?.let { Size(it, PX) }
                ?: Size.auto,
            height = this.height?.toDouble()
                ?.let { Size(it, PX) }
                ?: Size.auto
        )

    private var borderWidth: Size = Size(0, PX)

    private var borderRadius: Size = Size(0, PX)

    constructor() : super()

    constructor(attributes: Map<String, String>, children: Iterable<Child>, content: String) : super(attributes, children, content) {
        attributes["borderWidth"]?.let { value: String ->
            val size = Size.parse(value)
            // The element is invalidated only when the parsed size differs from the current one,
            // so an attribute equal to the default of 0 px leaves it valid.
            if (borderWidth != size) {
                borderWidth = size
                invalidate()
            }
        }

        attributes["borderRadius"]?.let { value: String ->
            val size = Size.parse(value)
            if (borderRadius != size) {
                borderRadius = size
                invalidate()
            }
        }
    }

    /**
     * Reads go to the base value; the setter only accepts the empty string, and it discards it
     * without storing anything.
     */
    final override var value: String get() = super.value

    set(value) {
        if (value.isNotEmpty()) {
            throw ValueNotAllowedException(
                "You're not allowed to set the value attribute on the Rectangle element."
            )
        }
    }

    final override fun render(): Task<Unit> = Task {
        // The base render is joined before drawing, so its work completes first; drawingArea must
        // be non-null by this point.
        super.render().join()
        // AUTO sizes fall back to a radius of 0 and a width of 1
        drawingArea!!.draw(
            margins = drawingArea?.bounds() ?: Margins.zero(),
            borderRadius = borderRadius.let { if (it.unit != AUTO) it.toPixels(null).value else null }?.toDouble() ?: 0.0,
            borderWidth = borderWidth.let { if (it.unit != AUTO) it.toPixels(null).value else null }?.toDouble() ?: 1.0
        )
    }
}
