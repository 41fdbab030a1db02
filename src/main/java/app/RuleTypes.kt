package app

import ruleexecutor.Chain

/** A scanned value to check, with the device that read it ("isType" matches its type). */
class CheckInput(val value: String, val device: Device?) {
    class Device(val type: Int)
}

/** The value after the rules ran, and the input it came from. */
data class CheckResult(val value: String, val input: CheckInput)

class RuleException(message: String) : Exception(message)

/** The rules of one barcode rule set, starting at [firstStep]. */
class RuleChain(val firstStep: Chain?)

/** A condition step's arguments; a modifier gets them all. */
val Chain.parameters: List<Any>? get() = args

/** Taken when a condition holds, and after a modifier. */
val Chain.next: Chain? get() = left

/** Taken when a condition does not hold. */
val Chain.otherwise: Chain? get() = right
