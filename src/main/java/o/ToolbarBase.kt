package o

/** A toolbar entry: runs action, and forwardedResponse after delay seconds. */
abstract class ToolbarBase(val action: Action<*>, val delay: Double, val forwardedResponse: Action<*>) {
    open fun isEnabled() = true
}
