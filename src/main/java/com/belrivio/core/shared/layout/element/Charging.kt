/*
 * Draws a single charging-state icon and redraws it when the charging state changes. The companion
 * object registers the constructor with ElementRegistry when it is first initialized. render reads
 * `portal` to pick the glyph and draws it inside the margins of the fixed size from getMeasure.
 * Width and height fall back to fixed pixel sizes when none is stored. onEvent forwards every
 * event to the base class, then invalidates the element for charging events.
 */
package com.belrivio.core.shared.layout.element

import com.belrivio.core.shared.layout.View
import com.belrivio.core.shared.layout.canvas.Size
import com.belrivio.core.shared.mellanor.event.ChargingEvent
import com.belrivio.core.shared.mellanor.event.Event
import com.belrivio.core.shared.mellanor.event.RemovedFromChargerEvent
import common.Dimensions
import common.ElementRegistry
import common.LayoutException
import common.LayoutNode
import common.Task as RenderTask
import com.belrivio.core.shared.mellanor.event.c_

class Charging : View {

    constructor() : super()

    constructor(attributes: Map<String, String>, children: Iterable<LayoutNode>, value: String) : super(attributes, children, value)

    companion object {
        init {
            ElementRegistry.register(Charging::class.c_()!!, ::Charging)
        }

        private val smallSize = Size(12.0, Size.UnitType.PX)
        private val iconSize = Size(22.0, Size.UnitType.PX)
        private val wideSize = Size(173.0, Size.UnitType.PX)
        private val heightSize = Size(20.0, Size.UnitType.PX)
    }

    override
    /**
     * With no stored width this resolves wideSize (173 px); the !! means an AUTO unit there would
     * throw NullPointerException rather than return null.
     */
    var width: Double? set(value) = setWidth(value); get() =
        super.width ?: (if (wideSize.unit != Size.SizeUnit.AUTO) wideSize.resolve(null).value else null)!!

    override
    /**
     * Same fallback as width, resolving heightSize (20 px) when no height is stored.
     */
    var height: Double? set(value) = setHeight(value); get() =
        super.height ?: (if (heightSize.unit != Size.SizeUnit.AUTO) heightSize.resolve(null).value else null)!!

    override
    fun render(): RenderTask<Unit> = RenderTask {
        // A null `portal` and a portal that is not charging both select the empty glyph.
        val isChargingEvent = portal
        val isCharging = isChargingEvent
        // 9 is the icon code shown while the device is charging
        val isChargingEventInt = if (isCharging != null && isCharging.isCharging) 9 else Icon.Glyph.EMPTY.code
        val icon = getMeasure()
        renderer!!.drawIcon(layoutMargins(icon), isChargingEventInt)
    }

    override
    fun getMeasure(): Dimensions =
        Dimensions(smallSize, iconSize)

    override
    var value: String set(value) = setValue(value); get() = super.value

    /**
     * JvmName avoids a JVM signature clash with the value property's generated setter; only an
     * empty string gets past the check.
     */
    @JvmName("checkValue")
    fun setValue(value: String) {
        if(value.isNotEmpty()) {
            throw LayoutException("You're not allowed to set the value attribute on the ChargingIcon element.")
        }
    }

    override
    fun onEvent(event: Event) {
        super.onEvent(event)

        // invalidate runs only when `portal` is non-null, so these events cause no redraw without
        // one.
        if (event is ChargingEvent || event is RemovedFromChargerEvent) {
            val isChargingEventNullable = portal
            val isChargingEvent = isChargingEventNullable != null

            if(isChargingEvent) {
                invalidate()
            }
        }
    }

    /**
     * Writes straight to the base property; JvmName keeps this from clashing with the overriding
     * property's own setter.
     */
    @JvmName("storeHeight")
    fun setHeight(value: Double?) { super.height = value }

    @JvmName("storeWidth")
    fun setWidth(width: Double?) { super.width = width }
}
