package com.belrivio.core.shared.layout.element

import com.belrivio.core.shared.layout.View
import com.belrivio.core.shared.layout.canvas.Size
import com.belrivio.core.shared.layout.canvas.Size.SizeUnit
import com.belrivio.core.shared.mellanor.event.BatterySOCChangedEvent
import com.belrivio.core.shared.mellanor.event.Event
import common.AtomicValue
import common.AtomicValueImpl
import common.ElementNode
import common.ElementRegistry
import common.ElementSizes
import common.InvalidAttributeException
import common.LayoutParams
import common.SuspendTask

class Battery : View {
	companion object {
		/**
		 * Shared by every Battery instance; it holds the last charge level seen while connected.
		 */
		@JvmField
		var socValue: AtomicValue<Int?> = AtomicValueImpl(null)
		val tipSize: Size = Size(7.0, SizeUnit.PX)
		@JvmField
		var contentSize: Size = Size(18.0, SizeUnit.PX)
		@JvmField
		var bodySize: Size = Size(20.0, SizeUnit.PX)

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

	override val value: String get() = super.value

	override fun setValue(value: String) {
		// Only an empty value is accepted.
		if (value.isNotEmpty()) {
			throw InvalidAttributeException("You're not allowed to set the value attribute on the battery element.")
		}
	}

	override fun getSizes(): ElementSizes {
		return ElementSizes(Battery.bodySize, Battery.contentSize)
	}

	override fun getWidth(): Double? {
		// Without an explicit width, the battery fills the display minus tip and body: a 200px
		// display gives 200 − 7 − 20 = 173.
		return super.getWidth() ?: portal?.display
			?.let { it.width - Battery.tipSize.resolve().value - Battery.bodySize.resolve().value }
	}

	override fun setWidth(value: Double?) {
		super.setWidth(value)
	}

	override fun getHeight(): Double? {
		// Without an explicit height, the 7px tip size is used.
		return super.getHeight() ?: Battery.tipSize.takeUnless { it.unit == SizeUnit.AUTO }?.resolve()?.value
	}

	override fun setHeight(value: Double?) {
		super.setHeight(value)
	}

	override fun onLayout(): SuspendTask<Unit> {
		return SuspendTask {
			parent!!.addLayout(
				createLayout(
					getSizes(),
					parent?.layoutParams() ?: LayoutParams.defaults()
				)
			)
		}
	}

	override fun onEvent(event: Event) {
		super.onEvent(event)
		if (event is BatterySOCChangedEvent) {
			// Only a changed charge level triggers a new layout.
			val changed = (connected ?: parentView?.connectionState())
				?.isConnected()
				?.takeIf { it }
				?.let {
					// The difference is taken before the store, so a repeated level yields false
					// and no relayout. When disconnected, the level is neither stored nor
					// compared.
					val differs = Battery.socValue.value != event.soc
					Battery.socValue.compareAndSet(Battery.socValue.value, event.soc)
					differs
				}
				?: false
			if (changed) {
				invalidateLayout()
			}
		}
	}
}
