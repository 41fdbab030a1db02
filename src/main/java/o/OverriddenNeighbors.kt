package o

internal class OverriddenNeighbors(
    private var includeSelf: Boolean
) : DFS.Neighbors<CallableMemberDescriptor> {
    override fun getNeighbors(current: CallableMemberDescriptor?): Iterable<CallableMemberDescriptor> {
        // With includeSelf, the original's overrides are used. A null current yields nothing.
        val descriptor = if (includeSelf) current?.original else current
        return descriptor?.overriddenDescriptors ?: emptyList()
    }
}
