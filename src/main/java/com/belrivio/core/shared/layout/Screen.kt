package com.belrivio.core.shared.layout

import common.Frame
import common.LayoutElement
import common.ViewRegistry

class Screen : View {
    var isDefault: Boolean = false

    constructor() : super()

    constructor(attributes: Map<String, String>, children: Iterable<LayoutElement>, elementName: String) : super(attributes, children, elementName) {
        // A missing or non-"true" default attribute leaves the screen non-default.
        isDefault = attributes["default"]?.toBoolean() ?: false
    }

    override fun addChild(child: LayoutElement) {
        // This rejects any child that is not StaticElements, and also a second one. Note that this
        // throws IllegalArgumentException rather than LayoutException.
        if(child !is StaticElements || children.isNotEmpty()) throw IllegalArgumentException("Only one StaticElements is allowed child of Screen.")
        super.addChild(child)
    }

    override fun layoutSubviews() {
        super.layoutSubviews()
        // The single StaticElements child fills the screen's bounds.
        if(children.isNotEmpty()) children.first().setFrame(bounds?.toFrame() ?: Frame.empty())
    }

    companion object {
        init {
            ViewRegistry.register(Screen::class.simpleName!!) { attributes, children, elementName ->
                Screen(attributes, children, elementName)
            }
        }
    }
}
