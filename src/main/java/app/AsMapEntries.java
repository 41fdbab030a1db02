package app;

import java.util.AbstractSet;
import java.util.Iterator;

/** Entry set of a MultimapAsMap: one entry per key, removals write through. */
final class AsMapEntries extends AbstractSet {
    final MultimapAsMap view;

    AsMapEntries(MultimapAsMap view) {
        this.view = view;
    }

    @Override
    public Iterator iterator() {
        return new AsMapIterator(this.view);
    }

    @Override
    public int size() {
        return this.view.size();
    }
}
