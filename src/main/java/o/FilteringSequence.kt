/*
 * Lazily filters a sequence, yielding only items whose predicate result equals sendWhen, so
 * passing false keeps the non-matching items. Each iterator reads its own source iterator and
 * looks ahead one item, caching the match until next() hands it out.
 */
package o

class FilteringSequence<T>(
    private val sequence: Sequence<T>,
    private val sendWhen: Boolean,
    private val predicate: (T) -> Boolean) :
    Sequence<T> {
    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            private val source = sequence.iterator()
            private var nextItem: T? = null

            // -1: not computed yet, 0: exhausted, 1: nextItem holds the next match
            private var state = -1

            /**
             * Advances the source until an item passes, leaving it in nextItem with state 1;
             * reaching the end sets state 0.
             */
            private fun calcNext() {
                while (source.hasNext()) {
                    val item = source.next()
                    if (predicate(item) == sendWhen) {
                        nextItem = item
                        state = 1
                        return
                    }
                }
                state = 0
            }

            override fun next(): T {
                if (state == -1) calcNext()
                if (state == 0) throw NoSuchElementException()
                val result = nextItem as T
                nextItem = null
                state = -1
                return result
            }

            override fun hasNext(): Boolean {
                if (state == -1) calcNext()
                return state == 1
            }
        }
    }
}
