package o

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

object MainThread {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Returns true when the current thread is the main thread (UI thread).
     */
    @JvmStatic
    fun isOnMainThread(): Boolean {
        return Looper.getMainLooper().thread.id == Thread.currentThread().id
    }

    /**
     * Runs the block on the main thread.
     */
    @JvmStatic
    fun post(block: () -> Any?) {
        handler.post { block() }
    }

    /**
     * Returns a task scope bound to the main thread context.
     */
    @JvmStatic
    fun mainScheduler(): TaskScope {
        return TaskScopes.create(MainContexts.main())
    }

    /**
     * Returns a task scope backed by a single-thread executor.
     */
    @JvmStatic
    fun backgroundScheduler(): TaskScope {
        val threadCount = AtomicInteger()

        return TaskScopes.create(
            ExecutorDispatcher(
                Executors.newScheduledThreadPool(
                    1,
                    NamedThreadFactory(1, "singleThread", threadCount)
                )
            )
        )
    }
}
