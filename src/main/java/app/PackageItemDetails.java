/*
 * Selection details for one package row, read from its view holder: the position is the holder's
 * adapter position and the key is its item id boxed as a Long.
 */
package app;

import androidx.recyclerview.selection.ItemDetailsLookup;

public final class PackageItemDetails extends ItemDetailsLookup.ItemDetails {
    private PackageListAdapter.PackageViewHolder holder;

    PackageItemDetails(PackageListAdapter.PackageViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final int getPosition() {
        // Read when called, so the value follows the holder if it is rebound to another row.
        return this.holder.getAdapterPosition();
    }

    @Override
    public final Object getSelectionKey() {
        return Long.valueOf(this.holder.getItemId());
    }
}
