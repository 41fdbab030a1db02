/*
 * Node callback binding each stored item, then the stored error, through the node's own strategy.
 */
package o

import o.Strategy.Node

class BindItems(
    private val items: Collection<Strategy.Item>,
    private val error: Throwable
) : (Node) -> Unit {

    override fun invoke(value: Node) {
        bindAll(value)
    }

    fun bindAll(inflater: Node) {
        items.forEach { inflater.strategy.bind(inflater, it) }
        inflater.strategy.bind(inflater, error)
    }
}
