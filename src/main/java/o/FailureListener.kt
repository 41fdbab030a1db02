/*
 * A callback for a failure. The companion invoke wraps a lambda, so callers can write
 * FailureListener { ... }.
 */
package o

interface FailureListener {

    fun onFailure(t: Throwable)

    companion object {
        operator fun invoke(handler: (Throwable) -> Unit): FailureListener =
            object : FailureListener {
                override fun onFailure(t: Throwable) {
                    handler.invoke(t)
                }
            }
    }
}
