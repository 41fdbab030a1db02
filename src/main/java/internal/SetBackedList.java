package internal;

import com.google.common.collect.Maps;
import java.util.Map;
import o.Checks;

/** Entries of an ArrayMapEntrySet, read from its alternating keys and values. */
final class SetBackedList<K, V> extends FrozenList<Map.Entry<K, V>> {
    private final ArrayMapEntrySet<K, V> set;

    SetBackedList(ArrayMapEntrySet<K, V> set) {
        this.set = set;
    }

    @Override
    public Map.Entry<K, V> get(int i) {
        Checks.checkElementIndex(i, this.set.size, "index");
        return Maps.immutableEntry((K) this.set.array[2 * i], (V) this.set.array[2 * i + 1]);
    }

    @Override
    public int size() {
        return this.set.size;
    }
}
