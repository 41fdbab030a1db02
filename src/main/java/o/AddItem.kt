/*
 * Node callback adding its fixed item to each node it receives.
 */
package o

import o.Strategy.Node

class AddItem(private val item: Strategy.Item) : (Node) -> Unit {

    override fun invoke(value: Node) {
        attach(value)
    }

    fun attach(inflater: Node) {
        inflater.add(item)
    }
}
