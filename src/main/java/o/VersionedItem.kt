package o

import com.belrivio.core.shared.util.Version

/** The kind of a o/VersionedItem.kt. */
interface ItemType

/** A named, versioned item that can be selected; o/VersionedItemGroup.kt groups them. */
open class VersionedItem(
    val name: String,
    val version: Version,
    val type: ItemType,
    val enabled: Boolean = true,
    val hidden: Boolean = false,
    val error: Throwable? = null,
) {
    var selected: Boolean = false

    override fun equals(other: Any?) = this === other || (other is VersionedItem && name == other.name &&
        version == other.version && type == other.type && enabled == other.enabled && hidden == other.hidden && error == other.error)

    override fun hashCode() = java.util.Objects.hash(name, version, type, enabled, hidden, error)
}
