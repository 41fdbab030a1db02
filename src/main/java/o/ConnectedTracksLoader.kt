/*
 * Walks every saved track, looks up its registry connection by device address, and resets tracks
 * left without a linked or pending connection.
 */
package o

import android.content.Context

internal class ConnectedTracksLoader(private val host: ServiceHost) : suspend (Promise<Unit>) -> Unit {

    override suspend fun invoke(promise: Promise<Unit>) {
        val applicationContext: Context = host.application.getApplicationContext()
        val results = Track.loadAll(applicationContext).map { track ->
            val key: ConnectionKey = AddressKey(track.device.address)
            val connection = host.registry.connections.get(key)
            val link = connection
            // Reset tracks whose connection is neither fully linked nor still connecting
            if ((link == null || !link.isConnected())
                && (connection == null || !connection.isConnecting())) {
                track.reset()
            }
            null
        }
        val pending = results.filterIsInstance<Promise<*>>()
        Promise.all(pending).join()
    }
}
