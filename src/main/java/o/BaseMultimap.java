package o;

import java.util.Map;
import java.util.Set;

/** Base of the map-backed multimap: the key set and map views are made once and kept. */
abstract class BaseMultimap {
    private transient Set keySet;
    private transient Map asMap;

    public abstract boolean put(Object key, Object value);

    abstract Set createKeySet();

    abstract Map createAsMap();

    public Set keySet() {
        Set set = this.keySet;
        return set == null ? (this.keySet = createKeySet()) : set;
    }

    public Map asMap() {
        Map map = this.asMap;
        return map == null ? (this.asMap = createAsMap()) : map;
    }
}
