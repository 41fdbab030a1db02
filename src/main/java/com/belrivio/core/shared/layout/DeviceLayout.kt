/*
 * Describes one target device by display size and pixel values, and picks which of its Screen
 * children is shown. Its constructor reads these values from attributes and asks the resolved
 * layout listener to lay out again whenever one differs from its default. On layout the chosen
 * screen is unhidden and refreshed with the current margins, while the other screens are hidden.
 * The companion's ratio function supplies the per-value similarity that BelrivioLayout combines
 * into a score.
 */
package com.belrivio.core.shared.layout

import com.belrivio.core.shared.platform.Platform
import common.LayoutElement
import common.LayoutException
import common.ViewRegistry

class DeviceLayout : View {
    /**
     * Defaults apply when an attribute is missing: 1.54 for width and height, 200.0 for both pixel
     * values.
     */
    var displayWidth: Double = 1.54
    var displayHeight: Double = 1.54
    var pxx: Double = 200.0
    var pxy: Double = 200.0
    var allowCompatibility = false

    constructor() : super()

    // The attributes are not handed to the base view; the name is taken over here.
    constructor(attributes: Map<String, String>, children: Iterable<LayoutElement>, elementName: String) : super(HashMap(), children, elementName) {
        name = attributes["name"]
        val newHeight = attributes["height"]?.toDouble() ?: displayHeight
        // setNeedsLayout is only called when the value changes, and is skipped when no listener
        // resolves.
        if (displayHeight != newHeight) {
            displayHeight = newHeight
            (layoutListener ?: parent?.resolveLayoutListener())?.setNeedsLayout(this)
        }
        val newWidth = attributes["width"]?.toDouble() ?: displayWidth
        if (displayWidth != newWidth) {
            displayWidth = newWidth
            (layoutListener ?: parent?.resolveLayoutListener())?.setNeedsLayout(this)
        }
        val newPxx = attributes["pxx"]?.toDouble() ?: pxx
        if (pxx != newPxx) {
            pxx = newPxx
            (layoutListener ?: parent?.resolveLayoutListener())?.setNeedsLayout(this)
        }
        val newPxy = attributes["pxy"]?.toDouble() ?: pxy
        if (pxy != newPxy) {
            pxy = newPxy
            (layoutListener ?: parent?.resolveLayoutListener())?.setNeedsLayout(this)
        }
        // Only the text "true", in any letter case, gives true; any other value gives false.
        val newAllowCompatibility = attributes["allowCompatibility"]?.toBoolean() ?: false
        if (allowCompatibility != newAllowCompatibility) {
            allowCompatibility = newAllowCompatibility
            (layoutListener ?: parent?.resolveLayoutListener())?.setNeedsLayout(this)
        }
    }

    override fun addSubview(child: LayoutElement) {
        // Screens are the only allowed children, since layout() picks among them.
        if (child !is Screen) throw LayoutException("DeviceLayout should only have Screen as children.")
        super.addSubview(child)
    }

    override fun layout() {
        super.layout()
        // The last screen marked as default wins, otherwise the first screen is used.
        val potentialDefaults = screens().reversed()
        var `default` = potentialDefaults.find { it.isDefault }
        if (`default` == null) {
            `default` = screens().firstOrNull()
        }
        screens().forEach {
            if (it != `default`) {
                it.setHidden(true)
            }
        }
        Platform.logger().debug(TAG, "Layout Subviews. Set frame for screen ${`default`?.name}")
        `default`?.setHidden(false)
        `default`?.refresh(marginsOf(marginsProvider))
    }

    private fun screens(): List<Screen> {
        return children.filterIsInstance<Screen>()
    }

    companion object {
        /**
         * Used as the tag for this class's debug log messages.
         */
        @JvmField
        var TAG: String = DeviceLayout::class.simpleName!!

        init {
            ViewRegistry.register(DeviceLayout::class.simpleName!!) { attributes, children, elementName ->
                DeviceLayout(attributes, children, elementName)
            }
            // The same class is also built for elements named "device".
            ViewRegistry.register("device") { attributes, children, elementName ->
                DeviceLayout(attributes, children, elementName)
            }
        }

        // Ratio of the smaller to the larger value.
        @JvmStatic
        internal fun ratio(v1: Double, v2: Double): Double {
            // Gives 1.0 for equal values and less for unequal ones, e.g. ratio(1.0, 2.0) = 0.5.
            // Both being 0.0 gives 0/0, which is NaN.
            return if(v1 < v2) {
                v1 / v2
            } else {
                v2 / v1
            }
        }
    }
}
