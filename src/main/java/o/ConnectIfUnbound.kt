/*
 * Node callback binding its fixed item via the node's strategy, only when the node has no parent.
 */
package o

import o.Strategy.Node

class ConnectIfUnbound(private val item: Strategy.Item) : (Node) -> Unit {

    override fun invoke(value: Node) {
        attach(value)
    }

    fun attach(inflater: Node) {
        val binder = item

        if (inflater.parent == null) {
            inflater.strategy.bind(inflater, binder)
        }
    }
}
