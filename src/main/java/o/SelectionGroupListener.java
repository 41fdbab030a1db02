/*
 * Forwards check changes of group items to the SelectionGroup and calls the group's listener only
 * when select or deselect reports a change. Unchecking passes requireSelection as keepOne, so the
 * last selected item cannot be cleared.
 */
package o;

import java.util.HashSet;

public final class SelectionGroupListener implements CheckableView.OnCheckedChangeListener {
    private SelectionGroup group;

    public SelectionGroupListener(SelectionGroup selectionGroup) {
        group = selectionGroup;
    }

    @Override
    public final void onCheckedChanged(Object object, boolean z) {
        CheckableView widget = (CheckableView) object;
        if (z) {
            if (!group.select(widget)) return;
        } else if (!group.deselect(widget, group.requireSelection)) return;
        SelectionGroup selectionGroup = group;
        SelectionGroup.OnSelectionChangedListener onSelectionChangedListener = selectionGroup.listener;
        if (onSelectionChangedListener != null) {
            new HashSet(selectionGroup.selectedIds);
            onSelectionChangedListener.onSelectionChanged();
        }
    }
}
