/*
 * Caches one exception factory per Throwable class behind a read-write lock. A lookup first tries
 * the map under the shared read lock. On a miss it takes the write lock, checks the map again, and
 * only then calls ExceptionFactories.createFactory and stores the result. Keys are held weakly, so
 * an entry can disappear once its class is otherwise unreachable, and it is then rebuilt.
 */
package o

import java.util.WeakHashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

internal object WeakExceptionFactoryCache : ExceptionFactoryCache() {

    private val cacheLock: ReentrantReadWriteLock = ReentrantReadWriteLock();

    /**
     * A WeakHashMap is not thread-safe by itself; every get and put here happens under cacheLock.
     */
    private val factories: MutableMap<Class<out Throwable>, (Throwable) -> Throwable> = WeakHashMap();

    public override fun factoryFor(exceptionClass: Class<out Throwable>): (Throwable) -> Throwable {
        val readLock: Lock = this.cacheLock.readLock();
        readLock.lock();
        try {
            val cached: ((Throwable) -> Throwable)? = factories.get(exceptionClass);
            if (cached != null) return cached;
        } finally {
            readLock.unlock();
        };
        // Release this thread's read holds so the write lock can be taken; they are restored in finally.
        val heldReadLock: Lock = this.cacheLock.readLock();
        // A ReentrantReadWriteLock cannot upgrade a read hold to a write hold, so a caller still
        // holding read holds would block forever on writeLock. When this thread already owns the
        // write lock, readHoldCount stays 0 and nothing is released. For example, a thread
        // entering with 2 read holds unlocks twice here.
        val writeHoldCount: Int = this.cacheLock.writeHoldCount;
        var readHoldCount: Int = 0;
        if (writeHoldCount == 0) readHoldCount = this.cacheLock.readHoldCount;
        var released: Int = 0;
        while (released < readHoldCount) {
            heldReadLock.unlock();
            released += 1;
        };
        val writeLock: Lock = this.cacheLock.writeLock();
        writeLock.lock();
        try {
            val map: MutableMap<Class<out Throwable>, (Throwable) -> Throwable> = this.factories;
            // The map is checked again because another thread may have stored a factory between
            // the read lock's release and the write lock's acquisition.
            val existing: ((Throwable) -> Throwable)? = map.get(exceptionClass);
            val l: ((Throwable) -> Throwable)? = existing;
            return if (l != null) l else {
                val created: (Throwable) -> Throwable = ExceptionFactories.createFactory(exceptionClass);
                map.put(exceptionClass, created);
                created;
            };
        } finally {
            // Read holds are taken back before the write lock is released, which the lock allows
            // as downgrading. The example's 2 holds are retaken, so the caller leaves holding
            // exactly what it held on entry.
            var restored: Int = 0;
            while (true) {
                if (restored >= readHoldCount) break;
                heldReadLock.lock();
                restored += 1;
            };
            writeLock.unlock();
        };
    }
}
