package o

/** Marker values of the flow operators. */
internal object FlowMarkers {
    /** Stands for "no value yet"; distinct from every value, null included. */
    @JvmField val NO_VALUE = Any()
}
