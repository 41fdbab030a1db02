/*
 * Exposes one key of a setExpandedFormat table as a live map entry. Reads and writes go to the map
 * from asBinder when that is non-null. Otherwise they go to the parallel arrays read (keys) and
 * RemoteActionCompatParcelizer (values). The entry keeps the slot index it was created with and
 * re-checks it before each array access, so it still finds its key after the table's slots shift.
 */
package o;

import java.util.Map;

final class prefersCondensedTitle extends setSupportActionProvider {

    private final Object key;
    final setExpandedFormat table;
    private int index;

    prefersCondensedTitle(setExpandedFormat table, int index) {
        this.table = table;
        Object[] keys = table.read;
        key = keys[index];
        this.index = index;
    }

    // Looks the key up again when the cached index no longer points at it.
    private void updateIndex() {
        // The field is copied once so that the bounds check and the key comparison use the same
        // value, where -1 means the key was not found.
        final int i = index;
        // An index that is past size or holds a different key is stale, and table.asInterface then
        // gives the key's current slot.
        if (i == -1 || i >= table.size() ||
              !applyFrameworkTintUsingColorFilter.asInterface(key, table.read[i])) {
            index = table.asInterface(key);
        }
    }

    @Override
    public Object getValue() {
        Map map = table.asBinder();
        if (map != null) {
            return map.get(key);
        }

        updateIndex();
        final int i = index;
        if (i == -1) {
            return null;
        } else {
            return table.RemoteActionCompatParcelizer[i];
        }
    }

    @Override
    public Object setValue(Object value) {
        Map map = table.asBinder();
        if (map != null) {
            return map.put(key, value);
        }

        updateIndex();
        final int i = index;
        // If the key has left the table, setValue re-inserts it through put and reports no
        // previous value.
        if (i == -1) {
            table.put(key, value);
            return null;
        } else {
            final Object old = table.RemoteActionCompatParcelizer[i];
            table.RemoteActionCompatParcelizer[i] = value;
            return old;
        }
    }

    @Override
    public Object getKey() {
        return key;
    }

}
