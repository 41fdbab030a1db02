package app

/** A pool of at most capacity objects, each made by factory. */
class ObjectPool<T : Any>(val capacity: Int, val factory: () -> T)

/** A value made by factory once for each thread that reads it. */
class ThreadLocalValue<T>(factory: () -> T) {
    val storage = Storage(factory)

    class Storage<T>(factory: () -> T) {
        val local: ThreadLocal<T> = ThreadLocal.withInitial(factory)
    }
}
