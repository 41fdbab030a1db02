/*
 * Groups DeviceLayout views and throws LayoutException on any other child. BelrivioLayout looks
 * one level into such a container to find its device layouts. The class registers itself with
 * ViewRegistry under its simple name.
 */
package com.belrivio.core.shared.layout

import common.LayoutElement
import common.LayoutException
import common.ViewRegistry

class DeviceLayouts : View {
    constructor() : super()

    constructor(attributes: Map<String, String>, children: Iterable<LayoutElement>, elementName: String) : super(attributes, children, elementName)

    override fun addSubview(child: LayoutElement) {
        if(child !is DeviceLayout) throw LayoutException("DeviceLayouts should only have device as children.")
        super.addSubview(child)
    }

    companion object {
        init {
            ViewRegistry.register(DeviceLayouts::class.simpleName!!) { attributes, children, elementName ->
                DeviceLayouts(attributes, children, elementName)
            }
        }
    }
}
