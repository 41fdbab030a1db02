package o

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackgroundTaskScope : CoroutineScope {
    private val read: Job = Job(null)
    override val coroutineContext: CoroutineContext = read

    companion object {
        // Creates a scope with its own job and starts the block in it with default settings.
        fun launch(block: suspend CoroutineScope.() -> Unit): BackgroundTaskScope {

            val scope = BackgroundTaskScope()
            scope.launch(block = block)
            // The scope is returned so the caller can keep or cancel what was launched.
            return scope
        }

        /**
         * Runs the block in the given context and suspends until it returns its result.
         */
        suspend fun <T> execute(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
            withContext(context) { block() }
    }
}
