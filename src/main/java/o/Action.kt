/*
 * Holds a named action with its payload and factory, plus mutable code, extra code and listener
 * fields; describe() builds a one-line summary from the overridable name() and payload().
 */
package o

open class Action<T> constructor(
    private val name: String,
    private val payload: Payload,
    var factory: ActionFactory<T>,
    options: ActionOptions?
) {
    val options: ActionOptions

    var code : Int? = null

    var extraCode : Int? = null
    var listener: ActionListener? = null

    init {
        // A null options argument becomes a default ActionOptions.
        this.options = options ?: ActionOptions()
    }

    open fun name(): String {
        return this.name
    }

    open fun payload(): Payload {
        return payload
    }

    open fun describe(): String {
        return " [Action: ${name()}, Payload: ${payload()}, Factory: ${factory::class.simpleName}] \n"
    }

    companion object {

        public fun newPopup() : Popup {
            return Popup()
        }

    }

}
