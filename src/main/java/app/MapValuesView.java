/*
 * Presents the values of a DelegatingMap as a live collection whose clear and size calls go
 * straight to that map.
 */
package app;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

final class MapValuesView extends AbstractCollection<Object> {
    final DelegatingMap format;

    MapValuesView(DelegatingMap format) {
        this.format = format;
    }

    @Override
    public final void clear() {
        this.format.clear();
    }

    @Override
    public final Iterator<Object> iterator() {
        DelegatingMap owner = this.format;
        Map map = owner.getDelegate();
        // With a delegate map, that map's own values iterator is used; otherwise a ValueIterator
        // walks the owner itself.
        if (map != null) {
            return map.values().iterator();
        }
        return new ValueIterator(owner);
    }

    @Override
    public final int size() {
        return this.format.size();
    }
}
