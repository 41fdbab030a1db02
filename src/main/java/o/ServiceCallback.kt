/*
 * Forwards each finished ResultTask to the wrapped TaskCallback as a function.
 */
package o

class ServiceCallback(private val callback: TaskCallback<ConnectionManager>) : (ResultTask<ConnectionManager>) -> Unit {
    override fun invoke(task: ResultTask<ConnectionManager>) {
        callback.onComplete(task)
    }
}
