package app;

import java.util.AbstractMap;
import java.util.Set;

/** Map view whose entry set is made once, by createEntrySet, and kept. */
abstract class CachingMapView extends AbstractMap {
    private transient Set entrySet;

    protected abstract Set createEntrySet();

    @Override
    public Set entrySet() {
        Set set = this.entrySet;
        return set == null ? (this.entrySet = createEntrySet()) : set;
    }
}
