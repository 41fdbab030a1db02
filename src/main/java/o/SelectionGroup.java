/*
 * Keeps a map of checkable items by id and the set of selected ids, and checks or unchecks items
 * to match. In single-select mode, selecting an item first deselects the current one, and deselect
 * can refuse to drop the last selection.
 */
package o;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class SelectionGroup<T extends CheckableView<T>> {

    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    public final Map<Integer, T> items = new HashMap<>();
    public final Set<Integer> selectedIds = new HashSet<>();
    public OnSelectionChangedListener listener;
    public boolean singleSelect;
    public boolean requireSelection;

    /**
     * Returns -1 unless single-select is on and something is selected; items.get(-1) then finds
     * nothing unless an item has id -1.
     */
    public final int firstSelectedId() {
        return singleSelect && !selectedIds.isEmpty() ? selectedIds.iterator().next() : -1;
    }

    public final boolean select(CheckableView<T> item) {
        int id = item.getId();
        // An already selected id reports no change, so listeners are not called.
        if (selectedIds.contains(id)) return false;

        // deselect other item
        CheckableView selected = items.get(firstSelectedId());
        if (selected != null) deselect(selected, false);

        boolean changed = selectedIds.add(id);
        if (!item.isChecked()) item.setChecked(true);

        return changed;
    }

    public final boolean deselect(CheckableView<T> item, boolean keepOne) {
        int id = item.getId();
        if (!selectedIds.contains(id)) return false;

        // With keepOne the last selected item is checked again and stays selected.
        if (keepOne && selectedIds.size() == 1 && selectedIds.contains(id)) {
            item.setChecked(true);
            return false;
        }

        boolean changed = selectedIds.remove(id);
        if (item.isChecked()) item.setChecked(false);

        return changed;
    }
}
