package o

import com.belrivio.core.shared.layout.View
import java.util.concurrent.ConcurrentLinkedQueue

/** The jobs of one HS 50 layout: busy while a layout is being attached, ready once its queued updates have run. */
class LayoutJobs {
    class State { @Volatile var ready = false }

    /** The views a job works on. */
    class JobScope { val views = mutableSetOf<View>() }

    val state = State()
    @Volatile private var working = false
    /** Updates that came while the layout was busy. */
    val updates = ConcurrentLinkedQueue<() -> Unit>()

    fun setBusy(busy: Boolean) { working = busy }

    fun processUpdates() { while (true) (updates.poll() ?: return)() }
}
