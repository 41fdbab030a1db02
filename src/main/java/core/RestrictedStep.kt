/*
 * Step whose context is always EmptyTaskContext; the init check rejects a completion that carries
 * any other context.
 */
package core

public abstract class RestrictedStep(completion: ResumeCallback<Any?>?) : BaseStep(completion) {
    init {
        if (completion != null) {
            require(completion.context === EmptyTaskContext) {
                "Coroutines with restricted suspension must have EmptyCoroutineContext"
            }
        }
    }

    public override val context: TaskContext
        get() = EmptyTaskContext
}
