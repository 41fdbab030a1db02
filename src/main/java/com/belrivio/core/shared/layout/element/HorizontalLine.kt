package com.belrivio.core.shared.layout.element

import com.belrivio.core.shared.layout.View
import com.belrivio.core.shared.layout.canvas.Size
import common.Bounds
import common.Dimensions
import common.ElementRegistry
import common.LayoutException
import common.LayoutNode
import common.RenderTask
import o.CLToken

open class HorizontalLine : View {
    constructor() : super()

    constructor(attributes: Map<String, String>, children: Iterable<LayoutNode>, value: String) : super(attributes, children, value)

    final override
    fun value(): String? = super.value()

    final override
    fun setValue(value: String) {
        if(value.isNotEmpty()) {
            throw LayoutException("You're not allowed to set the value attribute on the HorizontalLine element.")
        }
    }

    final override
    fun render(): RenderTask<Unit> = RenderTask {
        // Base rendering runs before the fill.
        super.render()()

        val verticalGap = renderer!!
        verticalGap.fillRect(renderer?.bounds() ?: Bounds.empty())
    }

    final override
    fun dimensions(): Dimensions {
        val width = widthAttribute?.let { Size(it.toDouble(), Size.UnitType.PX) } ?: Size.defaultSize()
        // line thickness is clamped to 1..2 px
        val height = heightAttribute?.let { Size(Math.min(2.0, Math.max(1.0, it.toDouble())), Size.UnitType.PX) } ?: Size(1.0, Size.UnitType.PX)

        return Dimensions(width, height)
    }

    companion object {
        init {
            ElementRegistry.register(CLToken.onTransact(HorizontalLine::class.java).c_()!!, ::HorizontalLine)
        }
    }
}
