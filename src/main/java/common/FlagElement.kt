/*
 * Coroutine context element carrying one mutable flag, looked up in a context by its companion
 * Key.
 */
package common

import kotlin.coroutines.AbstractCoroutineContextElement as KeyedElement
import kotlin.coroutines.CoroutineContext as ElementContext

class FlagElement : KeyedElement(Key) {

    // Variables :

    @JvmField
    var flag: Boolean = false

    companion object Key : ElementContext.Key<FlagElement>
}
