/*
 * Keeps the first failure and tells listeners about it once. Later failures are ignored, and a
 * listener added after a failure hears of it at once.
 */
package o

import com.belrivio.core.shared.platform.Platform

class ErrorState {
    var error: java.util.concurrent.atomic.AtomicReference<Throwable?> = java.util.concurrent.atomic.AtomicReference(null)
    internal val listeners = ArrayList<FailureListener>()

    fun rethrowIfFailed() {
        error.get()?.let { t ->
            throw t
        }
    }

    fun fail(e: Throwable) {
        if (error.get() != null) return
        // Only the fail call that wins this compareAndSet notifies the listeners.
        if (!error.compareAndSet(null, e)) return

        // A listener that throws goes to the platform error handler without stopping the others.
        // Iterating a copy lets listeners release themselves during notification.
        listeners.toList().forEach { onEach ->
            try {
                onEach.onFailure(e)
            } catch (t: Throwable) {
                Platform.errorHandler().handle(t)
            }
        }
    }

    fun addListener(onEach: FailureListener): Registration {
        error.get()?.let { t ->
            onEach.onFailure(t)
        }
        listeners += onEach
        return object : Registration {
            override fun release() {
                listeners -= onEach
            }
        }
    }
}
