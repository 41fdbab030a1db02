package com.belrivio.core.shared.layout.element

import com.belrivio.core.shared.layout.View
import com.belrivio.core.shared.layout.canvas.Size
import common.Alignment
import common.Dimensions
import common.Element
import common.ElementRegistry
import common.Rect

class StatusBar: View {
    /**
     * Property initializers run before this body, so init() attaches children that already exist.
     */
    constructor(): super () {
        init()
    }

    var batteryPercent: BatteryPercent = BatteryPercent()
    var battery: Battery = Battery()
    var charging: Charging = Charging()
    var icon: Icon = Icon {
        setText(Icon.Type.CONNECTED.toString())
    }
    var cell: Cell? = Cell {
        setText(getText())
    }
    /**
     * Holds the text while cell is null, so getText still returns the last value set.
     */
    private var storedText: String = ""

    companion object {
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
    }

    override fun getX(): Double {
        // An unset position reads as 0.0 rather than null.
        return super.getX()?.toDouble() ?: 0.0
    }

    override fun setX(x: Double?) {
        super.setX(x)

    }

    override fun getY(): Double {
        return super.getY()?.toDouble() ?: 0.0
    }

    override fun setY(y: Double?) {
        super.setY(y)

    }

    override fun getText(): String {
        return cell?.getText() ?: storedText
    }

    override fun setText(newValue: String) {
        storedText = newValue
        cell?.setText(newValue)
    }

    /**
     * Width is auto, and height is always defaultSize, which is 28 px unless reassigned.
     */
    override fun getDimensions(): Dimensions {
        return Dimensions(Size.auto(), defaultSize)
    }

    private fun init() {
        val alignStyle = Alignment.END
        // Invalidates only when the alignment actually changes.
        if (batteryPercent.alignment != alignStyle) {
            batteryPercent.alignment = alignStyle
            batteryPercent.invalidate()
        }

        addChild(battery)
        addChild(batteryPercent)
        addChild(charging)
        addChild(icon)
        addChild(cell!!)
    }

    // Icon at the left, battery and its percentage at the right, the cell between icon and percentage
    override fun layout() {
        // Order matters. batteryPercent's width reads charging's frame, and cell spans from icon
        // to batteryPercent, so cell goes last. With this frame at x 0 and width 200, and charging
        // at x 150, batteryPercent gets x 116 and width 27.
        super.layout()

        icon.setFrame(Rect(
            (placement?.getFrame() ?: Rect.zero()).x + 1.0,
            (placement?.getFrame() ?: Rect.zero()).y + 1.0,
            icon.getDimensions()
        ))
        val batteryDimensions = battery.getDimensions()
        // Clamped so the battery never starts left of this bar's frame.
        battery.setFrame(Rect(
            kotlin.math.max(
                (placement?.getFrame() ?: Rect.zero()).x + (placement?.getFrame() ?: Rect.zero()).width - batteryDimensions.width.toPixels().value - Battery.defaultWidth().toPixels().value,
                (placement?.getFrame() ?: Rect.zero()).x
            ),
            (placement?.getFrame() ?: Rect.zero()).y + 6.0,
            batteryDimensions
        ))
        charging.setFrame(Rect(
            (placement?.getFrame() ?: Rect.zero()).x + (charging.getX()?.toDouble() ?: 0.0),
            (placement?.getFrame() ?: Rect.zero()).y + (charging.getY()?.toDouble() ?: 0.0),
            charging.getDimensions()
        ))
        batteryPercent.setFrame(Rect(
            kotlin.math.max(
                (placement?.getFrame() ?: Rect.zero()).let { it.x + it.width - 84.0 },
                (placement?.getFrame() ?: Rect.zero()).x
            ),
            (placement?.getFrame() ?: Rect.zero()).y + 2.0,
            kotlin.math.max(
                (charging.placement?.getFrame() ?: Rect.zero()).x - (placement?.getFrame() ?: Rect.zero()).let { it.x + it.width - 84.0 } - 7.0, 0.0),
            kotlin.math.max(batteryPercent.getDimensions().height.takeIf { it.unit != Size.Unit.AUTO }?.toPixels(null)?.value ?: 0.0, 0.0)
            ))
            // With icon ending at x 21 and batteryPercent at 116, the cell gets x 22 and width 93,
            // and a 28 px bar gives height 26.
            cell!!.setFrame(Rect(
                (icon.placement?.getFrame() ?: Rect.zero()).let { it.x + it.width } + 1.0,
                (placement?.getFrame() ?: Rect.zero()).y + 1.0,
                kotlin.math.max((batteryPercent.placement?.getFrame() ?: Rect.zero()).x - (icon.placement?.getFrame() ?: Rect.zero()).let { it.x + it.width } - 2.0, 0.0),
                kotlin.math.max((placement?.getFrame() ?: Rect.zero()).height - 2.0, 0.0)
        ))
    }
}
