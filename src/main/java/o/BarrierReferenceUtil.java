package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class BarrierReferenceUtil {
    /**
     * Appends to the collection and keeps what it already holds. A BarrierReference fills it
     * directly; any other provider has its getItems result added.
     */
    public static final void collectItems(final ItemProvider provider, final ItemKey key, final Collection<ProvidedItem> collection) {
        CLKey.checkNotNull(provider, "");
        CLKey.checkNotNull(key, "");
        CLKey.checkNotNull(collection, "");
        if (provider instanceof BarrierReference) {
            ((BarrierReference)provider).collectItems(key, collection);
        }
        else {
            collection.addAll((Collection) provider.getItems(key));
        }
    }

    /**
     * Returns a new mutable list on every call.
     */
    public static final List<ProvidedItem> listItems(final ItemProvider provider, final ItemKey key) {
        CLKey.checkNotNull(provider, "");
        CLKey.checkNotNull(key, "");
        final List<ProvidedItem> list = new ArrayList<ProvidedItem>();
        collectItems(provider, key, list);
        return list;
    }
}
