package app

/** A measured amount; Measure.of(20000.0) holds 20000. */
class Measure(val value: Double) {
    interface Factory {
        fun of(value: Double): Measure
    }

    companion object : Factory {
        @JvmField val FACTORY: Factory = this
        @JvmStatic override fun of(value: Double): Measure = Measure(value)
    }
}
