/*
 * Slot that is free while its atomic state is null. Allocate fills it with SlotStates.initial(),
 * and release clears it and returns a shared constant result.
 */
package o

import kotlinx.atomicfu.atomic

internal class StateSlot : SlotBase<SharedState<*>>() {
    private val _state = atomic<Any?>(null)

    override fun release(ph: SharedState<*>): Array<PendingResume> {
        _state.value = null
        return SlotDefaults.RELEASE_RESULT
    }

    // Takes the slot only while it is empty
    override fun allocate(ph: SharedState<*>): Boolean {
        if (_state.value != null) return false
        _state.value = SlotStates.initial()
        return true
    }
}
