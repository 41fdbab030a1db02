package o

import com.belrivio.core.shared.util.Version

/** A [VersionedItem] holding child items and the ones among them that are marked as selected. */
public class VersionedItemGroup private constructor(
    name: String,
    version: Version,
    type: ItemType,
    enabled: Boolean = true,
    hidden: Boolean = false,
    error: Throwable? = null,
    public val allowsMultiple: Boolean = false,
    public val items: List<VersionedItem>? = null,
    public val selectedItems: List<VersionedItem>? = if (allowsMultiple) items?.filterTo(ArrayList(), VersionedItem::selected) else items?.firstOrNull(VersionedItem::selected)?.let {
        /**
         * Single mode keeps only the first selected item. If items is non-empty but
         * none is selected, the result is null.
         */
        listOf(
            it
        )
    },
) : VersionedItem(name, version, type, enabled, hidden, error) {

    // selectedItems is not compared.
    override fun equals(other: Any?) =
        this === other || (other is VersionedItemGroup && super.equals(other) && allowsMultiple == other.allowsMultiple && items == other.items)

    // Uses the same fields as equals, so equal groups hash alike.
    override fun hashCode() = 31 * ((31 * super.hashCode()) + allowsMultiple.hashCode()) + items.hashCode()
}
