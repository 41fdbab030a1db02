package app

import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Something that owns a coroutine scope, kept by OwnerScopes. */
interface ScopeOwner

/** One scope per owner, made on first use and kept as long as the owner lives. */
object OwnerScopes {
    private val scopes = WeakHashMap<ScopeOwner, CoroutineScope>()

    @JvmStatic
    fun scopeOf(owner: ScopeOwner): CoroutineScope = synchronized(scopes) {
        scopes.getOrPut(owner) { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
    }
}
