package o;

import java.util.Collection;

/**
 * Providers that add their items straight into a caller's collection.
 */
public interface BarrierReference extends ItemProvider {
    void collectItems(ItemKey key, Collection<ProvidedItem> result);
}
