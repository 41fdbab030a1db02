package o;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/** Map view of a MapBackedMultimap: each key maps to its wrapped value collection; removals write through. */
final class AsMapView extends AbstractMap {
    final MapBackedMultimap parent;
    final Map map;

    AsMapView(MapBackedMultimap parent, Map map) {
        this.parent = parent;
        this.map = map;
    }

    @Override
    public Set entrySet() {
        return new EntrySetWrapper(this);
    }

    @Override
    public int size() {
        return this.map.size();
    }
}
