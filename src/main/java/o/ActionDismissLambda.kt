/*
 * Callback that dismisses the wrapped action whenever invoked, ignoring the throwable.
 */
package o

internal class ActionDismissLambda(private val action: DismissibleAction) : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        dismiss(p1)
    }
    fun dismiss(it: Throwable?) {
        action.dismiss()
    }
}
