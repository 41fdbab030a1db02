/*
 * A battery layout element sized from fixed pixel sizes shared by all instances. Charge-level
 * events update one stored level for every battery, and only a changed level, with a portal
 * present, triggers a new layout.
 */
package com.belrivio.core.shared.layout.element

import com.belrivio.core.shared.layout.View
import com.belrivio.core.shared.layout.canvas.Size
import com.belrivio.core.shared.layout.canvas.Size.SizeUnit
import com.belrivio.core.shared.mellanor.event.BatterySOCChangedEvent
import com.belrivio.core.shared.mellanor.event.Event
import common.AtomicValue
import common.DefaultAtomicValue as AtomicValueImpl
import common.ElementNode
import common.ElementRegistry
import common.SizePair as ElementSizes
import common.InvalidAttributeException
import common.Margins as LayoutParams
import common.Task as SuspendTask

class Battery : View {
	companion object {
		@JvmField
		var socValue: AtomicValue<Int?> = AtomicValueImpl(null)
		val tipSize: Size = Size(7.0, SizeUnit.PX)
		@JvmField
		var contentSize: Size = Size(18.0, SizeUnit.PX)
		@JvmField
		var bodySize: Size = Size(20.0, SizeUnit.PX)
		/** The room the battery's tip takes right of its body. */
		fun defaultWidth(): Size = tipSize

		// Registers the element under its class name.
		init {
			ElementRegistry.register(Battery::class.simpleName!!, ::Battery)
		}
	}

	constructor() : super()
	constructor(
		attributes: Map<String, String>,
		children: Iterable<ElementNode>,
		text: String
	) : super(attributes, children, text)

	override var value: String get() = super.value

	set(value) {
		// Any non-empty value throws, and nothing is ever stored here.
		if (value.isNotEmpty()) {
			throw InvalidAttributeException("You're not allowed to set the value attribute on the battery element.")
		}
	}

	override fun getMeasure(): ElementSizes {
		return ElementSizes(Battery.bodySize, Battery.contentSize)
	}

	override var width: Double? get() {
		// Falls back to the display's pxx minus the tip and body widths; e.g. pxx 100 gives 100 −
		// 7 − 20 = 73, or null with no portal or display.
		return super.width ?: portal?.display
			?.let { it.pxx - Battery.tipSize.resolve().value - Battery.bodySize.resolve().value }
	}

	set(value) {
		super.width = value
	}

	override var height: Double? get() {
		// Falls back to the tip's 7px.
		return super.height ?: Battery.tipSize.takeUnless { it.unit == SizeUnit.AUTO }?.resolve()?.value
	}

	set(value) {
		super.height = value
	}

	override fun render(): SuspendTask<Unit> {
		return SuspendTask {
			// Runs when the task executes, laid out against the renderer's bounds or zero margins.
			renderer!!.drawBattery(
				layoutMargins(
					getSizes(),
					renderer?.bounds() ?: LayoutParams.zero()
				)
			)
		}
	}

	override fun onEvent(event: Event) {
		super.onEvent(event)
		if (event is BatterySOCChangedEvent) {
			// Only a changed charge level triggers a new layout.
			val changed = portal
				?.let { true }
				?.takeIf { it }
				?.let {
					// Compared before storing: stored 80 and event 75 gives true and stores 75; a
					// repeated 75 then gives false.
					val differs = Battery.socValue.value != event.level
					Battery.socValue.compareAndSet(Battery.socValue.value, event.level)
					differs
				}
				?: false
			if (changed) {
				invalidateLayout()
			}
		}
	}
}
