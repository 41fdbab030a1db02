package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that emits only the ".nimmstaupdate" [ArchiveEntry] instances of the wrapped flow.
 */
internal class ZipEntryFlow(private val transition: Flow<ArchiveEntry>) : Flow<ArchiveEntry> {
    /**
     * The filter is applied again on every collection, and nothing is cached between collections.
     */
    override suspend fun collect(collector: FlowCollector<ArchiveEntry>) {
        transition.collect(ZipEntryFilter(collector))
    }
}
