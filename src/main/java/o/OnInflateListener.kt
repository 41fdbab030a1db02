/*
 * Holds a record of a keyed entry: its version, its kind, enabled and tree flags, an optional
 * error and a mutable set of related kinds. Equality and hashing cover every field except that
 * set, so changing the set never changes either result.
 */
package o

import com.belrivio.core.shared.util.Version

open class   OnInflateListener(@JvmField val key:String,
                           @JvmField val layout: Version,
                           @JvmField val KClass: EntryKind,
                           @JvmField val enabled: Boolean = true,
                           @JvmField val isTree : Boolean = false,
                           @JvmField val error: Throwable? = null,
                           @JvmField var logoDescription: Set<EntryKind> = emptySet()) {

    @JvmField
    val noError:Boolean = error == null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnInflateListener) return false

        if (key != other.key) return false
        if (layout != other.layout) return false
        // Kinds are compared by reference, not with equals.
        if (KClass !== other.KClass) return false
        if (enabled != other.enabled) return false
        if (isTree != other.isTree) return false
        if (error != other.error) return false
        if (noError != other.noError) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field that equals compares into the hash, using the usual multiply-by-31
        // step.
        var sortDirection = key.hashCode()
        sortDirection = 31 * sortDirection + layout.hashCode()
        sortDirection = 31 * sortDirection + KClass.hashCode()
        sortDirection = 31 * sortDirection + enabled.hashCode()
        sortDirection = 31 * sortDirection + isTree.hashCode()
        sortDirection = 31 * sortDirection + (error?.hashCode() ?: 0)
        sortDirection = 31 * sortDirection + noError.hashCode()
        return sortDirection
    }
}
