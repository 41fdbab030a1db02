/*
 * Draws a filled horizontal line as a layout element. render runs the base render first and then
 * fills the renderer's bounds, so the line is drawn over whatever the base produced. defaultBounds
 * gives auto width unless one is set, and a thin height. The value attribute must stay empty, and
 * the companion object registers the constructor under the class's token tag.
 */
package com.belrivio.core.shared.layout.element

import com.belrivio.core.shared.layout.View
import com.belrivio.core.shared.layout.canvas.Size
import o.Rect
import common.Dimensions
import common.ElementRegistry
import common.LayoutException
import common.LayoutNode
import common.RenderTask
import support.ClassTokens

open class HorizontalLine : View {
    constructor() : super()

    constructor(attributes: Map<String, String>, children: Iterable<LayoutNode>, value: String) : super(attributes, children, value)

    /**
     * final stops subclasses of this open class from changing value, render or defaultBounds.
     */
    final override
    var value: String get() = super.value

    set(value) {
        // Only an empty string is accepted; anything else throws LayoutException.
        if(value.isNotEmpty()) {
            throw LayoutException("You're not allowed to set the value attribute on the HorizontalLine element.")
        }
    }

    final override
    fun render(): RenderTask<Unit> = RenderTask {
        super.render().await()

        val verticalGap = renderer!!
        // Falls back to a zero rect when the renderer reports no bounds.
        verticalGap.fillRect(renderer?.bounds() ?: Rect.zero())
    }

    final override
    fun defaultBounds(): Dimensions {
        // With no width set the line uses Size.auto; a height of 5 gives 2 px, 0.5 gives 1 px, and
        // no height gives 1 px.
        val width = this.width?.let { Size(it.toDouble(), Size.UnitType.PX) } ?: Size.auto
        // line thickness is clamped to 1..2 px
        val height = this.height?.let { Size(Math.min(2.0, Math.max(1.0, it.toDouble())), Size.UnitType.PX) } ?: Size(1.0, Size.UnitType.PX)

        return Dimensions(width, height)
    }

    companion object {
        init {
            ElementRegistry.register(ClassTokens.forClass(HorizontalLine::class.java).tag()!!, ::HorizontalLine)
        }
    }
}
