package o

/** An action that can be dismissed. */
interface DismissibleAction {
    fun dismiss()
}
