package o

/** A finished task with a result of type T. */
interface ResultTask<T>

/** Told when a task completes (o/ServiceCallback.kt adapts it to a function). */
fun interface TaskCallback<T> {
    fun onComplete(task: ResultTask<T>)
}
