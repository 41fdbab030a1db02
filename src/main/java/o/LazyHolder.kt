package o

/** A value computed on first use (SynchronizedLazyImpl computes it once, under a lock). */
interface LazyHolder<out T> {
    val value: T
}

/** Marks a lazy value that is not computed yet. */
internal object buildTable

/** A lazy value already computed: what a computed SynchronizedLazyImpl is serialised as. */
internal class positionPathAttributes<out T>(override val value: T) : LazyHolder<T>, java.io.Serializable {
    override fun toString(): String = value.toString()
}
