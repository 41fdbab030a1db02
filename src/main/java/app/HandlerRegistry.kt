/*
 * Declares an abstract registry keeping a counter and pending and active lists of entries, each a
 * disposable slot with a nullable handler and a released flag.
 */
package app

import kotlinx.coroutines.DisposableHandle as Disposable

abstract class HandlerRegistry<T, THandler>(private val callback: () -> Unit = {}) {

    private var count = 0


    private val pending = ArrayList<Entry>()


    private val active = ArrayList<Entry>()


    inner class Entry : Disposable {

        var handler: THandler? = null


        var released = false

        override fun dispose() {
            throw NullPointerException()
        }
    }
}
