package com.belrivio.core.shared.layout.canvas

import common.LayoutParseException
import java.util.Locale

open class Size(val value: Double, var unit: SizeUnit) : Comparable<Size> {
	constructor(value: Int, unit: SizeUnit) : this(value.toDouble(), unit)

	companion object {
		val auto: Size = Size(Double.NaN, SizeUnit.AUTO)
		val ZERO: Size = Size(0, SizeUnit.PX)

		fun resolve(size: Size): Size = size.resolve()
		fun inPixels(size: Size): Size = size.resolve()
		fun toPixels(size: Size): Size = size.resolve()

		// Goes through pixels: 4pt resolves to 4 × 4/3 ≈ 5.33px, then divides back to 4pt.
		fun toPt(size: Size): Size {
			return Size(size.resolve().value / SizeUnit.PT.factor, SizeUnit.PT)
		}

		fun parse(
			s: String,
			defaultUnit: SizeUnit = SizeUnit.PX
		): Size {
			return parseOrNull(s, defaultUnit) ?: throw LayoutParseException("Could not parse Size $s")
		}

		private fun parseOrNull(
			s: String,
			defaultUnit: SizeUnit = SizeUnit.PX
		): Size? {
			val trimmed = s.trim()

			if (trimmed.lowercase(Locale.ROOT) == "auto") {
				return auto
			}

			// The unit is the text after the number; an unknown suffix falls back to
			// defaultUnit, so "10pt" gives 10 PT and "10em" gives 10 PX.
			var match = Regex("-?\\d+(\\.\\d+)?").find(trimmed) ?: return null
			val number = match.value.toDouble()
			val unitName =
				trimmed.substring(match.range.last + 1).uppercase(Locale.ROOT)
			val unit = if (unitName == "%") {
				SizeUnit.PERCENT
			} else {
				SizeUnit.values().firstOrNull { it.name == unitName } ?: defaultUnit
			}

			return Size(number, unit)
		}
	}

	// Converts to pixels; AUTO takes the resolved base, or 0px without one.
	fun resolve(base: Size? = null): Size {
		if (unit == SizeUnit.AUTO) return base?.resolve() ?: Size(0, SizeUnit.PX)
		val scale = unit.scale
		// Only PERCENT has a scale: with a 200px base, 50% gives 0.01 × 50 × 200 = 100px.
		return if (base != null && scale != null) {
			Size(scale * value * base.resolve().value, SizeUnit.PX)
		} else {
			Size(value * unit.factor, SizeUnit.PX)
		}
	}

	fun toPixels(base: Size? = null): Size = resolve(base)

	// The size relative to base: a percentage of it, any other unit in pixels.
	fun relativeTo(base: Size): Size = resolve(base)

	// The size in points, which orders sizes of any unit.
	fun normalized(): Size = toPt(this)

	fun clampTo(max: Size): Size = if (this > max) max else this

	override operator fun compareTo(other: Size): Int {
		return resolve().value.compareTo(other.resolve().value)
	}

	/**
	 * Equality compares resolved pixels, so 3pt equals 4px and AUTO equals 0px; hashCode uses the
	 * same value.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Size) return false
		return resolve().value == other.resolve().value
	}

	override fun hashCode(): Int {
		return resolve().value.hashCode()
	}

	operator fun plus(other: Size): Size {
		if (unit == SizeUnit.AUTO || other.unit == SizeUnit.AUTO) return this
		return Size(
			resolve().value +
					(if (other.unit == SizeUnit.AUTO) null else other.resolve().value)!!,
			SizeUnit.PX
		)
	}

	operator fun minus(other: Size): Size {
		// If either operand is AUTO, the receiver is returned unchanged.
		if (unit == SizeUnit.AUTO || other.unit == SizeUnit.AUTO) return this
		return Size(
			resolve().value -
					(if (other.unit == SizeUnit.AUTO) null else other.resolve().value)!!,
			SizeUnit.PX
		)
	}

	override fun toString(): String {
		return if (unit == SizeUnit.AUTO) "AUTO" else "${value}${unit}"
	}

	/** The units under their short name. */
	object Unit {
		val PT = SizeUnit.PT
		val PX = SizeUnit.PX
		val PERCENT = SizeUnit.PERCENT
	}

	object UnitType {
		val PX = SizeUnit.PX
	}

	object Type {
		val PX = SizeUnit.PX
		val PERCENT = SizeUnit.PERCENT
	}

	/** Parses sizes; DEFAULT stands for no size given. */
	object Parser {
		val DEFAULT: Size = auto
		fun parse(s: String, defaultUnit: SizeUnit = SizeUnit.PX): Size = Size.parse(s, defaultUnit)
	}

	enum class SizeUnit(
		val factor: Double,
		var dots: Boolean = false,
		val scale: Double? = null
	) {
		PT(4.0 / 3.0), PX(1.0), DOTS(1.0, true), PERCENT(0.45333333333333337, false, 1.0 / 100),
		AUTO(Double.NaN)
	}
}
