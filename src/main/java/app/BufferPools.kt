/*
 * Keeps per-thread byte-array pools: one of 65536-byte arrays and one of 16-byte arrays, each
 * built on first use through ThreadLocalValue.
 */
package app

private val largeBufferPool: ThreadLocalValue<ObjectPool<ByteArray>> = ThreadLocalValue {
    ObjectPool(1) { ByteArray(65536) }
}

private val smallBufferPoolHolder: ThreadLocalValue<ObjectPool<ByteArray>> = ThreadLocalValue {
    ObjectPool(16) { ByteArray(16) }
}

/** The current thread's pool of 16-byte arrays. */
internal val smallBufferPool: ObjectPool<ByteArray>
    get() = smallBufferPoolHolder.storage.local.get() as ObjectPool<ByteArray>
