/*
 * Guards one value behind a mutex so callers reach it only inside use or a block built by
 * lockedBlock. Each access logs, locks, runs the block, then unlocks and logs again. Logging
 * happens only when a name is set.
 */
package common

import com.belrivio.core.shared.platform.Platform

class AtomicVar<T>(
    private val value: T,
    @JvmField
    var name: String? = null
) {

    suspend fun <R> use(block: suspend (t: T) -> R): R {
        try {
            logLock()
            // Unlock sits in an inner finally so the mutex is released even when block throws;
            // otherwise later callers would suspend forever.
            lockHolder.mutex.lock(null)
            try {
                return block(value)
            } finally {
                lockHolder.mutex.unlock(null)
            }
        } finally {
            logUnlock()
        }
    }

    // Wraps a plain block into a suspend block that runs it while the mutex is held
    fun <R> lockedBlock(block: (t: T) -> R): suspend (Any?) -> R = {
        try {
            logLock()
            lockHolder.mutex.lock(null)
            try {
                block(value)
            } finally {
                lockHolder.mutex.unlock(null)
            }
        } finally {
            logUnlock()
        }
    }

    /**
     * Logging is skipped when name is null; the hash code tells apart instances that share a name.
     */
    private fun logLock() {
        if (name != null) {
            Platform.logger().log("AtomicVar", "Lock ${hashCode()}: $name")
        }
    }

    private fun logUnlock() {
        if (name != null) {
            Platform.logger().log("AtomicVar", "UnLock ${hashCode()}: $name")
        }
    }

    private val lockHolder = LockHolder()
}
