package o

/** Says whether the work of a run its executor rejected was asked to cancel (o/RejectionPropagatingExecutor.java). */
fun interface RejectionPolicy {
    fun isCancellationRequested(): Boolean
}

/** Cancelled when a rejected run's work was asked to cancel. */
class PrimaryHandler(@JvmField val cancelTarget: CancelTarget)

fun interface CancelTarget {
    fun cancel()
}

/** Told of the failure when a run is rejected otherwise. */
class FallbackHandler(@JvmField val failureTarget: FailureTarget)

fun interface FailureTarget {
    fun fail(e: Exception)
}
