// Stand-in for androidx.recyclerview:recyclerview-selection (not served here): SelectionTracker, with the member the app calls.
package androidx.recyclerview.selection;

/** Keeps which items of a list are selected, by their selection keys. */
public abstract class SelectionTracker<K> {
    public abstract boolean isSelected(K key);
}
