package o
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.utils.DFS

/**
 * Keeps the first node that matches [predicate] once its children have been visited,
 * and stops descending as soon as a match is found.
 */
internal class FirstMatchHandler(
    private val predicate: (CallableMemberDescriptor) -> Boolean
) : DFS.AbstractNodeHandler<CallableMemberDescriptor, CallableMemberDescriptor?>() {
    private var match: CallableMemberDescriptor? = null

    override fun beforeChildren(current: CallableMemberDescriptor): Boolean {
        return match == null
    }

    /**
     * This is tested after children, so an overridden member is tested before its overrider, and
     * the first node to finish wins.
     */
    override fun afterChildren(current: CallableMemberDescriptor) {
        if (match == null && predicate(current)) {
            match = current
        }
    }

    override fun result(): CallableMemberDescriptor? {
        return match
    }
}
