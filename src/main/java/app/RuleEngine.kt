/*
 * Runs a linked chain of rule steps over an input value: condition steps pick which step follows,
 * modifier steps transform the value through the step's method, and the final value is returned
 * alongside the untouched original input.
 */
package app

object RuleEngine {

    /**
     * Walks the chain of steps starting at the first one. A condition step moves on to its
     * next step when it holds and to its otherwise step when it does not; a modifier step
     * rewrites the checked value and moves on to its next step.
     */
    @JvmStatic
    fun evaluate(check: CheckInput, inheritanceData: RuleChain): CheckResult {
        // A working copy keeps the caller's input intact so the result can carry both the original
        // and the transformed value.
        var currentCheck = CheckInput(check.value, check.device)
        var currentInheritance = inheritanceData.firstStep
        while (currentInheritance != null) {
            // Steps with null parameters get one empty string, giving parameters[0] a value to
            // read.
            val parameters = currentInheritance.parameters ?: listOf("")
            val method = currentInheritance.method
                ?: throw RuleException("Method can not be null")
            when (method.name) {
                "startsWith",
                "isType",
                "includes",
                "match",
                "compare",
                "endsWith" -> {
                    val stringParam = parameters[0].toString()
                    val isMet = when (method.name) {
                        "startsWith" -> currentCheck.value.startsWith(stringParam)
                        "isType" -> {
                            val device = currentCheck.device
                            // The parameter is read as hexadecimal, so "1A" matches device type
                            // 26; a missing device fails the condition.
                            device != null && device.type == stringParam.toInt(16)
                        }
                        "includes" -> currentCheck.value.contains(stringParam)
                        "match" -> stringParam.toPattern().matcher(currentCheck.value).find()
                        "compare" -> {
                            val comparator = currentCheck.value.compareTo(stringParam)
                            comparator == 0
                        }
                        "endsWith" -> currentCheck.value.endsWith(stringParam)
                        else -> throw RuleException("Function check can not be executed because ${method.name} is not a valid condition")
                    }

                    // A null next or otherwise step ends the loop and so the chain.
                    currentInheritance = if (isMet) currentInheritance.next else currentInheritance.otherwise
                }
                "append", "charAt", "trimEnd", "padEnd", "repeat", "trimStart", "prepend", "trim", "input", "slice", "normalize", "padStart", "replace" -> {
                    // The whole parameter list is spread into the method call, not just the first
                    // entry.
                    currentCheck = CheckInput(method.execute(currentCheck.value, *parameters.toTypedArray()), currentCheck.device)
                    currentInheritance = currentInheritance.next
                }
                else -> throw RuleException("Method ${method.name} is not a valid modifier or condition")
            }
        }
        return CheckResult(currentCheck.value, check)
    }
}
