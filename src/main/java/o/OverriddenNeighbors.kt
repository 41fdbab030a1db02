/*
 * Gives DFS the neighbors of a callable member as its overridden members. When includeSelf is
 * true, the lookup goes through the member's original instead, and a null member has no neighbors.
 */
package o
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.utils.DFS

internal class OverriddenNeighbors(
    private var includeSelf: Boolean
) : DFS.Neighbors<CallableMemberDescriptor> {
    override fun getNeighbors(current: CallableMemberDescriptor?): Iterable<CallableMemberDescriptor> {
        val descriptor = if (includeSelf) current?.original else current
        return descriptor?.overriddenDescriptors ?: emptyList()
    }
}
