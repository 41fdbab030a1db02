package app;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/** Multimap kept in a map of key to value collection; totalSize counts the values of all keys. */
abstract class BackedMultimap {
    transient Map map;
    transient int totalSize;

    abstract Collection newCollection();

    abstract Collection wrapCollection(Object key, Collection values);

    abstract Set keySet();

    static Map backingMap(BackedMultimap multimap) {
        return multimap.map;
    }

    static int totalSize(BackedMultimap multimap) {
        return multimap.totalSize;
    }

    static void setTotalSize(BackedMultimap multimap, int totalSize) {
        multimap.totalSize = totalSize;
    }

    void clearAll() {
        for (Object values : this.map.values()) {
            ((Collection) values).clear();
        }
        this.map.clear();
        this.totalSize = 0;
    }
}
