/*
 * Hands action, delay and forwarded response to ToolbarBase; isEnabled returns the fixed
 * constructor flag.
 */
package o

class ConnectionCallback(
    val onTimeout: String,
    val label: String,
    action: Action<*>,
    private val enabled: Boolean,
    delay: Double,
    forwardedResponse: Action<*>
) : ToolbarBase(
    action,
    delay,
    forwardedResponse,
) {

    override fun isEnabled() = enabled
}
