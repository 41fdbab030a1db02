package o

import com.belrivio.core.shared.layout.View
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The HS 50 layout renderer's record of attached and tracked views. */
class LayoutRenderer {
    /** A lock whose block also gets the views added under it since the last render. */
    class ViewLock {
        private val mutex = Mutex()
        val active = mutableSetOf<View>()
        suspend fun <R> withLock(block: (MutableSet<View>) -> R): R = mutex.withLock { block(active) }
    }

    class Tracker(private val onChanged: () -> Unit) {
        val attachMutex = ViewLock()
        val attachedViews = mutableListOf<View>()
        val trackMutex = ViewLock()
        val views = mutableListOf<View>()

        fun notifyChanged() = onChanged()
    }
}
