package app;

import java.util.HashMap;
import java.util.Map;

/** An immutable hash map (pcollections' HashPMap): entries sit in ConsList buckets by key hash; plus returns a new map. */
final class PersistentMap<K, V> {
    static final class Buckets {
        final Map<Integer, ConsList> root;

        Buckets(Map<Integer, ConsList> root) {
            this.root = root;
        }
    }

    final Buckets buckets;

    private PersistentMap(Map<Integer, ConsList> root) {
        this.buckets = new Buckets(root);
    }

    static <K, V> PersistentMap<K, V> empty() {
        return new PersistentMap<>(new HashMap<>());
    }

    /** A new map with key bound to value; an earlier entry of the key is dropped. */
    PersistentMap<K, V> plus(K key, V value) {
        int hash = key.hashCode();
        ConsList kept = ConsList.empty();
        for (ConsList node = buckets.root.get(hash); node != null && node.size > 0; node = node.rest) {
            if (!((KeyValue) node.first).key.equals(key)) {
                kept = kept.plus(node.first);
            }
        }
        Map<Integer, ConsList> root = new HashMap<>(buckets.root);
        root.put(hash, kept.plus(new KeyValue(key, value)));
        return new PersistentMap<>(root);
    }
}
