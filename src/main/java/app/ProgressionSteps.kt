package app

// Base of IntInterval/LongInterval (stdlib's IntProgression/LongProgression, whose constructors are internal to
// kotlin-stdlib); callers read only first and last.
open class IntSteps(val first: Int, val last: Int, val step: Int)

open class LongSteps(val first: Long, val last: Long)
