package o

import kotlin.coroutines.Continuation

/** A continuation a freed slot hands back to be resumed. */
internal typealias PendingResume = Continuation<Unit>?

/** A collector's slot of a shared flow (kotlinx's AbstractSharedFlowSlot): taken by allocate, given back by release. */
internal abstract class SlotBase<F> {
    abstract fun allocate(ph: F): Boolean
    abstract fun release(ph: F): Array<PendingResume>
}

internal object SlotDefaults {
    /** Nothing to resume. */
    @JvmField val RELEASE_RESULT = arrayOfNulls<Continuation<Unit>>(0)
}

internal object SlotStates {
    private val NONE = Any()

    /** The state of a slot just taken: no value seen yet. */
    fun initial(): Any = NONE
}
