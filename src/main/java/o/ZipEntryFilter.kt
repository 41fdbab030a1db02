package o

import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that filters out all the [ArchiveEntry]s whose file extension is not "nimmstaupdate".
 */
internal class ZipEntryFilter(private val collector: FlowCollector<ArchiveEntry>) :
    FlowCollector<ArchiveEntry> {
    override suspend fun emit(value: ArchiveEntry) {
        // Backslashes become slashes, so either separator works. A name without a dot yields an
        // empty extension, and matching is case-sensitive.
        if (value.path().replace('\\', '/').substringAfterLast('/')
                .substringAfterLast('.', "") != "nimmstaupdate"
        ) {
            return
        }

        collector.emit(value)
    }
}
