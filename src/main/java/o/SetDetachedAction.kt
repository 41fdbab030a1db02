/*
 * Node callback setting each node's detached flag to its fixed value via the strategy.
 */
package o

import o.Strategy.Node

class SetDetachedAction(private val detached: Boolean) : (Node) -> Unit {
    override fun invoke(value: Node) {
        update(value)
    }

    fun update(inflater: Node) {
        inflater.strategy.setDetached(inflater, detached)
    }
}
