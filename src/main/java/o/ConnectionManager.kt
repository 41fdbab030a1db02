/*
 * Binds the app to ConnectionService and keeps a link to the bound service. It registers one
 * optional adapter with the service's manager and exposes the first known companion connection.
 * The create call sets up the platform singletons and, once per process, logging, then starts
 * binding and returns at once. Binding finishes later in onServiceConnected, which stores the
 * service, registers any adapter set meanwhile, and completes ready. Callers should wait on ready
 * before relying on service, isConnected or activeCompanion, which report nothing while unbound.
 */
package o

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Environment
import android.os.IBinder
import app.ConnectionService
import com.belrivio.core.shared.platform.Platform
import java.io.File
import java.text.SimpleDateFormat

/**
 * The constructor is private, so instances come only from create, and each one has had a bind
 * started for it.
 */
class ServiceConnector private constructor(@JvmField val context: Context): ServiceConnection {

    @JvmField
    var service : ConnectionService? = null
    @JvmField
    val ready: CompletableResult<ServiceConnector> = CompletableResultImpl(null)

    /**
     * Indicates whether the active companion currently has a connected and ready session.
     * @return Boolean True if connected, false otherwise
     */
    fun isConnected(): Boolean {
        // Returns false while unbound or while the manager holds no companion.
        val companion = activeCompanion() ?: return false
        val session = companion
        return session.isConnected()
    }

    private var adapter: ConnectionAdapter? = null

    /**
     * Moves registration from the old adapter to the new one. If the service is not bound yet,
     * both calls are skipped and the adapter is only stored. onServiceConnected registers it
     * later. Passing null only unregisters the old adapter.
     */
    fun setAdapter(adapter: ConnectionAdapter?) {
        val old = this.adapter
        if (old != null) {
            // The smart cast makes this call resolve against the static type
            // ExtendedConnectionAdapter, and the else branch resolves against ConnectionAdapter.
            if (old is ExtendedConnectionAdapter) {
                val manager = service?.manager
                manager?.unregister(old)
            }
            else {
                val manager = service?.manager
                manager?.unregister(old)
            }
        }
        if (adapter != null) {
            if (adapter is ExtendedConnectionAdapter) {
                val manager = service?.manager
                manager?.register(adapter as ExtendedConnectionAdapter)
            }
            else {
                val manager = service?.manager
                manager?.register(adapter)
            }
        }
        // Stored even when nothing was registered, so a later connection can register it.
        this.adapter = adapter
    }

    /**
     * The adapter field is kept, so a reconnect through onServiceConnected registers the same
     * adapter again.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        val a = adapter
        if (a != null) {
            val manager = service?.manager
            if (manager != null) {
                if(a is ExtendedConnectionAdapter) {
                    manager.unregister(a)
                }
                else {
                    manager.unregister(a)
                }
            }
        }

        service = null
    }

    override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
        // The binder must be the service's LocalBinder, so the service has to run in this process.
        // Any other binder, or null, makes this cast throw.
        val binder = iBinder as ConnectionService.LocalBinder

        service = binder.getService()

        val a = adapter
        if (a != null) {
            val manager = service?.manager
            if (manager != null) {
                if(a is ExtendedConnectionAdapter) {
                    manager.register(a)
                }
                else {
                    manager.register(a)
                }
            }
        }

        ready.complete(this)
    }

    fun activeCompanion(): CompanionConnection? {
        // Returns null when unbound or when the manager is empty. The connections are copied into
        // a HashSet, so with several companions the one returned depends on hash order, not on
        // insertion order.
        return (service?.manager ?: return null).takeIf { !it.isEmpty() }?.deviceRegistry?.connections?.values?.toHashSet()?.firstOrNull()
    }

    companion object {

        /**
         * Serialises bindService calls from concurrent create calls.
         */
        private val lock = Object()

        @JvmStatic
        fun create(context: Context): ServiceConnector {
            return connect(context, null)
        }

        private fun connect(context: Context, adapter: ConnectionAdapter?): ServiceConnector {

            // These singletons are replaced on every call and use the application context, not the
            // caller's context.
            AndroidPlatform.setInstance(AndroidPlatform(context.applicationContext))

            AndroidPlatform.setContextHolder(ContextHolder(context.applicationContext))

            Platform.initialize(AndroidPlatform.getInstance(), AndroidPlatform.getInstance(), AndroidPlatform.getInstance(), AndroidPlatform.getInstance())

            with(ContextServices(context)) {
                ServiceRegistry.register(this)
            }

            // Logging and library information are only set up once per process.
            if (!AndroidPlatform.isInitialized()) {
                AndroidPlatform.markInitialized()
                try {
                    // If external storage is unavailable, getExternalFilesDir returns null and
                    // File(null) throws. The catch below handles this and reports it through
                    // onLoggingSetupFailed.
                    val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.toURI())
                    LogConfiguration.set("writer", "rolling file")
                    LogConfiguration.set("writer.format", "{level}: {message}")
                    LogConfiguration.set("writer.file", "${file.absolutePath}/log.txt")
                    LogConfiguration.set("writer.charset", "UTF-8")
                    LogConfiguration.set("writer.policies", "size: 9mb")
                    LogConfiguration.set("writer.backups", "0")
                } catch (e: Throwable) {
                    Logger.error("AndroidPlatform: Error initializing logging", e)
                    AndroidPlatform.onLoggingSetupFailed()
                }
                val date = SimpleDateFormat("yyyyMMddHHmmss").parse("20210527175438")
                Platform.info().libraries.add(Platform.Library("BELRIVIO Core Library Android",
                        "5.0"))
            }

            val manager = ServiceConnector(context)
            with (Intent(context, ConnectionService::class.java)) {
                synchronized(lock) {
                    // A false return means the bind could not start, and create fails with an
                    // exception. A true return still leaves service null until the connection
                    // callback runs.
                    if (!context.bindService(this, manager, Context.BIND_AUTO_CREATE)) {
                        throw ServiceBindingException("Could not start binding service. Did you declare com.belrivio.core.android.ConnectionManagerService as a service in your manifest?")
                    }
                }
            }

            // An activity or other context that implements ConnectionAdapter is attached
            // automatically. Because binding reports back later, the adapter is normally only
            // stored here and is registered on connection.
            if (context is ConnectionAdapter) {
                manager.setAdapter(context)
            }

            return manager
        }
    }

}
