/*
 * For a parentless node, binds the item from the binder's holder through the node's strategy;
 * other nodes are left alone.
 */
package o

import o.Strategy.Node

class ConnectIfUnboundAsBinder(
    private val binder: ConnectionMonitor<*>.Binder
) : (Node) -> Unit {

    override fun invoke(value: Node) {
        attach(value)
    }

    fun attach(inflater: Node) {
        val item = binder.holder.item

        if (inflater.parent == null) {
            inflater.strategy.bind(inflater, item)
        }
    }
}
