/*
 * Read-only Collection of Node that passes every query to a wrapped Set, so duplicates are
 * dropped.
 */
package ruleexecutor

class NodeSet(private val nodes: Set<Node> = emptySet()) : Collection<Node> {
    /**
     * Joins the nodes' string forms with "/" in the set's iteration order, e.g. nodes a and b give
     * "a/b".
     */
    override fun toString(): String = this.joinToString("/")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another NodeSet can be equal; a plain Set with the same nodes is not.
        if (other !is NodeSet) return false

        // Compares the wrapped sets, so order of insertion does not matter.
        if(nodes != other.nodes) return false
        return true
    }

    override fun hashCode(): Int {
        return nodes.hashCode()
    }
    override val size: Int
        get() = nodes.size

    override fun containsAll(elements: Collection<Node>): Boolean {
        return nodes.containsAll(elements)
    }

    override fun contains(element: Node): Boolean {
        return nodes.contains(element)
    }

    override fun isEmpty(): Boolean {
        return nodes.isEmpty()
    }

    override fun iterator(): Iterator<Node> {
        return nodes.iterator()
    }

}
