/*
 * Chooses which device layout to show for the current display and tracks an optional version
 * string for the layout. On layout it gathers DeviceLayout views from its children and
 * grandchildren. It scores each against the display reported by the resolved layout listener,
 * shows and refreshes the chosen one with the current margins, and hides all the rest. The class
 * registers itself with ViewRegistry under its simple name when its companion object is
 * initialized.
 */
package com.belrivio.core.shared.layout

import com.belrivio.core.shared.util.Version
import common.LayoutElement
import common.ViewRegistry

class BelrivioLayout : View {
    var version: String? = null

    val parsedVersion: Version?
        get() = version?.let { if (it.isEmpty()) null else Version(it) }

    constructor() : super()

    constructor(attributes: Map<String, String>, children: Iterable<LayoutElement>, elementName: String) : super(attributes, children, elementName) {
        version = attributes["version"]
    }

    override fun layout() {
        super.layout()
        // Searching from the end, the first device layout whose score against the display beats the best so far is taken.
        var best = 0.0
        // Since best starts at 0.0 and lastOrNull stops at the first match, the result is the last
        // layout scoring above zero. A layout whose four values all equal the display's scores
        // 0.33+0.33+0.17+0.17 = 1.0. One with half the display width scores 0.165+0.33+0.34 =
        // 0.835.
        val layout = deviceLayouts().lastOrNull { next ->
            val display = (layoutListener ?: parent?.resolveLayoutListener())?.deviceInfo()!!.display!!
            var ratio = DeviceLayout.ratio(next.displayWidth, display.width) * .33 +
                DeviceLayout.ratio(next.displayHeight, display.height) * .33 +
                DeviceLayout.ratio(next.pxy, display.pxy) * .17 +
                DeviceLayout.ratio(next.pxx, display.pxx) * .17
            if (!next.allowCompatibility) {
                // Without compatibility only a near-exact match counts: the 0.835 example drops to
                // 0.0 and can never be chosen.
                ratio = if (ratio > 0.98) 1.0 else 0.0
            }
            if (ratio > best) {
                best = ratio
                true
            } else {
                false
            }
        }
        // If nothing scored above zero, layout is null and every device layout ends up hidden.
        deviceLayouts().forEach {
            if (it != layout) {
                it.setHidden(true)
            }
        }
        layout?.setHidden(false)
        layout?.refresh(marginsOf(marginsProvider))
    }

    /**
     * Looks only one level into non-DeviceLayout children, such as a DeviceLayouts container, and
     * keeps child order, which decides the search order above.
     */
    private fun deviceLayouts(): List<DeviceLayout> {
        val result = mutableListOf<DeviceLayout>()
        children.forEach { next ->
            if(next is DeviceLayout) {
                result.add(next)
            } else {
                next.children.forEach {
                    if(it is DeviceLayout) {
                        result.add(it)
                    }
                }
            }
        }
        return result
    }

    override fun toString(): String {
        return "BelrivioLayout(name=$name,version=$version)"
    }

    companion object {
        init {
            ViewRegistry.register(BelrivioLayout::class.simpleName!!) { attributes, children, elementName ->
                BelrivioLayout(attributes, children, elementName)
            }
        }
    }
}
