/*
 * Represents one screen of a device layout, holding at most one StaticElements child. A default
 * attribute marks it for DeviceLayout to choose. Its layout refreshes that child with the current
 * margins, and scale converts layout pixels to device pixels.
 */
package com.belrivio.core.shared.layout

import common.LayoutElement
import common.ViewRegistry

class Screen : View {
    var isDefault: Boolean = false

    constructor() : super()

    constructor(attributes: Map<String, String>, children: Iterable<LayoutElement>, elementName: String) : super(attributes, children, elementName) {
        isDefault = attributes["default"]?.toBoolean() ?: false
    }

    override fun addSubview(child: LayoutElement) {
        // A second child, or any child that is not StaticElements, throws
        // IllegalArgumentException.
        if(child !is StaticElements || children.isNotEmpty()) throw IllegalArgumentException("Only one StaticElements is allowed child of Screen.")
        super.addSubview(child)
    }

    override fun layout() {
        super.layout()
        if(children.isNotEmpty()) children.first().refresh(marginsOf(marginsProvider))
    }

    /** Device pixels per layout pixel: the display's width in pixels over the device layout's. */
    fun scale(): Double {
        val layout = parent as? DeviceLayout
        val display = resolveLayoutListener()?.deviceInfo()?.display
        // With a display pxx of 400 and a layout pxx of 200 this gives 2.0. Without a DeviceLayout
        // parent or a display it falls back to 1.0.
        return if (layout != null && display != null) display.pxx / layout.pxx else 1.0
    }

    companion object {
        init {
            ViewRegistry.register(Screen::class.simpleName!!) { attributes, children, elementName ->
                Screen(attributes, children, elementName)
            }
        }
    }
}
