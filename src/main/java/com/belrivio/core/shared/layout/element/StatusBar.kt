/*
 * Builds a status bar view from five subviews (battery, battery percentage, charging, icon and
 * cell) and places them inside its own frame on each layout pass. Its text is kept in the cell,
 * with a private copy used when there is no cell. The companion object registers a factory for
 * this element with the registry. Layout places charging before the percentage and the percentage
 * before the cell, because each later width is computed from an earlier subview's frame.
 */
package com.belrivio.core.shared.layout.element

import com.belrivio.core.shared.layout.View
import com.belrivio.core.shared.layout.canvas.Size
import common.Alignment
import common.Dimensions
import common.Element
import common.ElementRegistry
import common.Rect

class StatusBar: View {
    constructor(): super () {
        init()
    }

    var batteryPercent: BatteryPercent = BatteryPercent()
    var battery: Battery = Battery()
    var charging: Charging = Charging()
    internal var icon: Icon = Icon {
        text = Icon.Glyph.CONNECTED.toString()
    }
    var cell: Cell? = Cell {
        text = text
    }
    /**
     * Holds the text so the text getter still has a value when cell is null.
     */
    private var storedText: String = ""

    companion object {
        /**
         * Default height of the bar; defaultBounds pairs it with an automatic width.
         */
        var defaultSize: Size = Size(28.0, Size.Unit.PX)
        init {
            // Registers the factory for this element under its class name
            ElementRegistry.register(StatusBar::class.simpleName!!, ::StatusBar)
        }
    }

    constructor(attributes: Map<String, String>, resources: Iterable<Element>, text: String): super(
        attributes,
        resources,
        text
    ) {
        init()
        // Set after init so the text also reaches the cell.
        this.text = text
    }

    override var x: Double? get() {
        // Reports 0.0 instead of null when no x is set; y below does the same.
        return super.x?.toDouble() ?: 0.0
    }

    set(x) {
        super.x = x

    }

    override var y: Double? get() {
        return super.y?.toDouble() ?: 0.0
    }

    set(y) {
        super.y = y

    }

    override var text: String get() {
        // Prefers the cell's text and falls back to storedText only without a cell; the setter
        // writes both.
        return cell?.text ?: storedText
    }

    set(newValue) {
        storedText = newValue
        cell?.text = newValue
    }

    override fun defaultBounds(): Dimensions {
        return Dimensions(Size.auto, defaultSize)
    }

    private fun init() {
        val alignStyle = Alignment.END
        // Invalidates only when the alignment actually changes, so repeated construction triggers
        // no extra redraw.
        if (batteryPercent.horizontalAlignment != alignStyle) {
            batteryPercent.horizontalAlignment = alignStyle
            batteryPercent.invalidate()
        }

        addSubview(battery)
        addSubview(batteryPercent)
        addSubview(charging)
        addSubview(icon)
        addSubview(cell!!)
    }

    // Icon at the left, battery and its percentage at the right, the cell between icon and percentage
    override fun layout() {
        super.layout()

        // A missing marginsProvider makes every frame lookup here fall back to Rect.zero, so
        // placement is relative to the origin.
        icon.refresh(Rect(
            (marginsProvider?.frame ?: Rect.zero()).x + 1.0,
            (marginsProvider?.frame ?: Rect.zero()).y + 1.0,
            icon.getSizes()
        ))
        val batteryDimensions = battery.getSizes()
        // Right-aligned but clamped to the frame's left edge: frame x 0, width 300, battery width
        // 24, default width 24 gives x 252.
        battery.refresh(Rect(
            kotlin.math.max(
                (marginsProvider?.frame ?: Rect.zero()).x + (marginsProvider?.frame ?: Rect.zero()).width - batteryDimensions.width.toPixels().value - Battery.defaultWidth().toPixels().value,
                (marginsProvider?.frame ?: Rect.zero()).x
            ),
            (marginsProvider?.frame ?: Rect.zero()).y + 6.0,
            batteryDimensions
        ))
        // Charging keeps its own x and y as offsets from this frame's origin.
        charging.refresh(Rect(
            (marginsProvider?.frame ?: Rect.zero()).x + (charging.x?.toDouble() ?: 0.0),
            (marginsProvider?.frame ?: Rect.zero()).y + (charging.y?.toDouble() ?: 0.0),
            charging.getSizes()
        ))
        // Starts 84 px left of the right edge and ends 7 px before charging: frame width 300 gives
        // x 216, and charging at x 260 gives width 37; an auto height becomes 0.
        batteryPercent.refresh(Rect(
            kotlin.math.max(
                (marginsProvider?.frame ?: Rect.zero()).let { it.x + it.width - 84.0 },
                (marginsProvider?.frame ?: Rect.zero()).x
            ),
            (marginsProvider?.frame ?: Rect.zero()).y + 2.0,
            kotlin.math.max(
                (charging.marginsProvider?.frame ?: Rect.zero()).x - (marginsProvider?.frame ?: Rect.zero()).let { it.x + it.width - 84.0 } - 7.0, 0.0),
            kotlin.math.max(batteryPercent.getSizes().height.takeIf { it.unit != Size.SizeUnit.AUTO }?.toPixels(null)?.value ?: 0.0, 0.0)
            ))
            // Fills the gap between icon and percentage: icon ending at 21 starts it at 22, and
            // percentage x 216 gives width 193.
            cell!!.refresh(Rect(
                (icon.marginsProvider?.frame ?: Rect.zero()).let { it.x + it.width } + 1.0,
                (marginsProvider?.frame ?: Rect.zero()).y + 1.0,
                kotlin.math.max((batteryPercent.marginsProvider?.frame ?: Rect.zero()).x - (icon.marginsProvider?.frame ?: Rect.zero()).let { it.x + it.width } - 2.0, 0.0),
                kotlin.math.max((marginsProvider?.frame ?: Rect.zero()).height - 2.0, 0.0)
        ))
    }
}
