// Stand-in for androidx.recyclerview:recyclerview-selection (not served here): ItemDetailsLookup, with the members the app calls.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

/** Maps a touch to the list item under it, or null where there is none. */
public abstract class ItemDetailsLookup<K> {
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    /** One item's adapter position and its selection key. */
    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();
    }
}
