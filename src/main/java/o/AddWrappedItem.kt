/*
 * Node callback adding the holder's current item to each node it receives.
 */
package o

import o.Strategy.Node

class AddWrappedItem(
    private val holder: TypedValueHolder<*, *>
) : (Node) -> Unit {

    override fun invoke(value: Node) {
        attach(value)
    }

    fun attach(inflater: Node) {
        inflater.add(holder.item)
    }
}
