package o;

import java.util.AbstractSet;
import java.util.Map;

/** Entry set of a map view; its size is the map's. */
abstract class MapViewEntrySet extends AbstractSet {
    abstract Map map();

    @Override
    public int size() {
        return map().size();
    }
}
