package o

import app.SynchronizedValue
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import o.Strategy.Node

/** Watches a connection for its bound nodes (see ConnectionMonitorTasks.kt); retries binding while active. */
class ConnectionMonitor<T> {
    val resource = SynchronizedValue(HashSet<Node>())
    @Volatile var active = true
    @Volatile var isRemoteReady = false
    @Volatile var isConnected = false
    @Volatile var retryScheduled = false
    @Volatile var mode = Strategy.Mode.Enabled
    @Volatile private var removedAt: Timestamp? = null
    private var retry: Job? = null

    /** Binds nodes to the item its holder keeps. */
    inner class Binder(val holder: TypedValueHolder<T, *>)

    /** When the last node was removed, if the monitor has had no nodes since. */
    fun findRemove(): Timestamp? = removedAt

    /** Marks now as the removal time while the monitor has no nodes; null while it has some. */
    fun createRemove(): Timestamp? = if (resource.access { it.isEmpty() }) Timestamp.now().also { removedAt = it } else null

    fun nodesChanged() {
        if (resource.access { it.isNotEmpty() }) removedAt = null else if (removedAt == null) removedAt = Timestamp.now()
    }

    /** Runs connectIfUnbound again after delayMs, in place of a retry still pending. */
    @Synchronized fun scheduleRetry(delayMs: Long) {
        retry?.cancel()
        retry = TaskScopes.background.launch {
            delay(delayMs)
            retryScheduled = false
            if (active) connectIfUnbound(LaunchScope())
        }
    }

    companion object {
        const val windowMs = 5_000L
        const val timeoutMs = 30_000L
        const val lastDelay = 1_000L
    }
}

/** Launches block in the background; a failure is kept in holder.error. */
class LaunchScope(val holder: Holder = Holder(), block: (suspend () -> Unit)? = null) {
    class Holder { val error = AtomicReference<Throwable?>() }

    init {
        if (block != null) TaskScopes.background.launch {
            try { block() } catch (e: Throwable) { holder.error.set(e) }
        }
    }
}
