package o

import com.belrivio.core.shared.layout.View

/**
 * Told by views when they need a new layout or a redraw; it lays out and draws them on the device.
 */
interface LayoutListener {
    fun willLayout(view: View)
    fun setNeedsLayout(view: View)
    fun setNeedsDisplay(view: View)
    fun root(): LayoutRoot?
    fun isTouchEnabled(): Boolean
    /** The connected device, whose display the device layouts are matched against. */
    fun deviceInfo(): DisplayDevice?
}

/**
 * A device with its display, if known.
 */
class DisplayDevice(@JvmField val display: DisplaySize?, private val fonts: Map<String, TextMetrics>) {
    /** The battery's charge in percent, once the device reported it. */
    @JvmField
    var batteryLevel: Int? = null
    /** Whether the device is on its charger. */
    @JvmField
    var isCharging: Boolean = false
    /** The fonts of the device by name. */
    fun fonts(): Map<String, TextMetrics> = fonts
    /** How the device draws text, when it differs from the default. */
    fun textRenderer(): common.TextRenderer? = null
}

/**
 * A display's size in inches (width, height) and its pixels across (pxx) and down (pxy).
 */
class DisplaySize(
    @JvmField val width: Double,
    @JvmField val height: Double,
    @JvmField val pxx: Double,
    @JvmField val pxy: Double
)
