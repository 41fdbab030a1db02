package com.belrivio.core.shared.layout.element

import com.belrivio.core.shared.layout.View
import com.belrivio.core.shared.layout.canvas.Size
import common.Element
import common.ElementRegistry
import o.Rect
import common.Param
import common.Task
import common.Weights

/**
 * Any non-empty value throws Param. An empty one is accepted but not stored, so the getter keeps
 * returning the inherited value.
 */
open class VerticalLine: View {
    companion object {
        init {
            // makes the element constructible by its class name
            ElementRegistry.register(VerticalLine::class.simpleName!!, ::VerticalLine)
        }
    }

    constructor() : super()

    constructor(attributes: Map<String, String>, children: Iterable<Element>, value: String) : super(attributes, children, value)

    final override var value: String
        get() = super.value
        set(value) {
            if (value.length > 0) throw Param("You're not allowed to set the value attribute on the VerticalLine element.")
        }

    final override fun defaultBounds(): Weights {
        // line width is kept between 1 and 2 pixels
        val width = this.width?.let { Size(Math.min(2.0, Math.max(1.0, it)), Size.Type.PX) } ?: Size(1, Size.Type.PX)
        // Without a height, the length is left to auto sizing.
        val length = height?.let { Size(it.toDouble(), Size.Type.PX) } ?: Size.auto
        return Weights(width, length)
    }

    final override fun layout() {
        // The parent is laid out again only after this element's own layout finishes. The !!
        // throws if the line has no parent.
        super.layout()
        // once laid out, the parent is laid out again with its own padding
        parent!!.applyLayout()
    }
}
