/*
 * Shows the battery charge as text such as "75 %" in a cell, filled from the portal's level on
 * updateValue and from each charge event. Setting the value from outside is refused.
 */
package com.belrivio.core.shared.layout.element

import com.belrivio.core.shared.mellanor.event.BatterySOCChangedEvent
import com.belrivio.core.shared.mellanor.event.Event
import common.ElementNode
import common.ElementRegistry
import common.InvalidAttributeException

class BatteryPercent : Cell {
	constructor() : super()

	constructor(
		attributes: Map<String, String>,
		children: Iterable<ElementNode>,
		text: String
	) : super(attributes, children, text)

	override var value: String get() = super.value

	set(value) {
		if (value.isNotEmpty()) {
			throw InvalidAttributeException("You're not allowed to set the value attribute on the batteryPercent element.")
		}
	}

	override fun updateValue() {
		// Without a portal the template yields "null %".
		super.value = "${portal?.batteryLevel} %"
	}

	override fun onEvent(event: Event) {
		super.onEvent(event)
		if (event is BatterySOCChangedEvent) {
			// Overwrites the text on every event, even when the level is unchanged.
			super.value = "${event.level} %"
		}
	}

	companion object {
		// Registers the element under its class name.
		init {
			ElementRegistry.register(BatteryPercent::class.simpleName!!, ::BatteryPercent)
		}
	}
}
