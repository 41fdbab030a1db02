/*
 * Gives main-thread dispatchers a readable name: toString reports Dispatchers.Main or its
 * immediate variant by identity, else class name and hex address. limitedParallelism only checks
 * its argument and returns this dispatcher.
 */
package o

public abstract class MainDispatcherBase : CoroutineDispatcher() {

    protected fun nameOrNull(): String? {
        val controller: MainDispatcherBase = Dispatchers.Main
        if (this === controller) {
            return "Dispatchers.Main"
        } else {
            // Stays null if immediate() throws UnsupportedOperationException, so the identity
            // check below yields null.
            var immediate: MainDispatcherBase? = null
            try {
                immediate = controller.immediate()
            } catch (e: UnsupportedOperationException) {
                // Immediate dispatcher is not supported
            }

            if (this === immediate) {
                return "Dispatchers.Main.immediate"
            } else {
                return null
            }
        }
    }

    override fun toString(): String {
        val name: String? = nameOrNull()
        return name ?: this.classSimpleName + "@" + this.hexAddress
    }

    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        parallelism.checkParallelism()
        return this
    }

    abstract fun immediate(): MainDispatcherBase
}
