package com.belrivio.core.shared.layout.element

import common.Element
import common.ElementRegistry

/**
 * Adds nothing to Cell. Registering it lets ElementRegistry resolve the name "Variable".
 */
class Variable: Cell {
    constructor(): super()

    constructor(attributes: Map<String, String>, resources: Iterable<Element>, text: String): super(
        attributes,
        resources,
        text
    )

    companion object {
        init {
            // Registers the factory for this element under its class name
            ElementRegistry.register(Variable::class.simpleName!!, ::Variable)
        }
    }
}
