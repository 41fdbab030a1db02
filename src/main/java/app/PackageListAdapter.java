/*
 * RecyclerView adapter that lists package entries with selection support. Item ids equal
 * positions, ItemLookup maps a touch point to that row's details, and binding marks a row
 * activated when the selection tracker holds its id. Each row shows the name, the version, and
 * whether installing is an update, a downgrade or already installed.
 */
package app;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.RecyclerView;

import com.taltelor.evolve.R;

import o.Checks;

import java.util.ArrayList;
import java.util.List;

public final class PackageListAdapter extends RecyclerView.Adapter {
    SelectionTracker<Long> selectionTracker;
    /**
     * Starts empty; the item count and binding read it directly.
     */
    List<? extends PackageEntry> items;


    public PackageListAdapter() {
        this.items = (List) new ArrayList();
        // Ids are declared stable, and since an id equals its position, the tracker's Long keys
        // line up with rows.
        setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // The id is the position itself, so row 3 has id 3, and ids move when items are inserted
        // or removed ahead of a row.
        return (long) i;
    }

    public static final class ItemLookup extends ItemDetailsLookup<Long> {
        private final RecyclerView recyclerView;

        public ItemLookup(RecyclerView view) {
            Checks.checkParameterNotNull(view, "");
            this.recyclerView = view;
        }

        @Override
        public final ItemDetailsLookup.ItemDetails<Long> getItemDetails(MotionEvent motionEvent) {
            Checks.checkParameterNotNull(motionEvent, "");
            // Finds the row under the touch point; the result is null when no row is hit or the
            // hit holder is not a PackageViewHolder.
            View childView = this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            ItemDetailsLookup.ItemDetails<Long> details = null;
            if (childView != null) {
                RecyclerView.ViewHolder childViewHolder = this.recyclerView.getChildViewHolder(childView);
                PackageViewHolder holder = childViewHolder instanceof PackageViewHolder
                        ? (PackageViewHolder) childViewHolder : null;
                if (holder != null) {
                    details = (ItemDetailsLookup.ItemDetails) new PackageItemDetails(holder);
                }
            }
            return details;
        }
    }

    /**
     * Looks up the three text views of a row once, so binding does not search the view tree again.
     */
    public final class PackageViewHolder extends RecyclerView.ViewHolder {

        TextView status;
        TextView title;
        TextView version;

        public PackageViewHolder(View view) {
            super(view);

            Checks.checkParameterNotNull(view, "");

            View titleView = view.findViewById(R.id.title);

            Checks.checkValueNotNull(titleView, "");
            this.title = (TextView) titleView;
            View versionView = view.findViewById(R.id.version);

            Checks.checkValueNotNull(versionView, "");
            this.version = (TextView) versionView;
            View statusView = view.findViewById(R.id.status);

            Checks.checkValueNotNull(statusView, "");
            this.status = (TextView) statusView;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PackageViewHolder holder = (PackageViewHolder) viewHolder;
        Checks.checkParameterNotNull(holder, "");
        PackageEntry entry = this.items.get(i);
        // Nothing is bound until a selection tracker is set, so rows stay unfilled before then.
        SelectionTracker<Long> tracker = this.selectionTracker;
        if (tracker != null) {
            // The selection key is the position as a Long, matching getItemId.
            boolean isSelected = tracker.isSelected(Long.valueOf((long) i));
            Checks.checkParameterNotNull(entry, "");
            View view = holder.itemView;

            Checks.checkValueNotNull(view, "");
            view.setActivated(isSelected);
            holder.title.setText((CharSequence) entry.name);
            // Enabled entries get the opaque black of MEASURED_STATE_MASK, and disabled ones get
            // the other fixed color.
            holder.title.setTextColor(entry.enabled ? ViewCompat.MEASURED_STATE_MASK : -7829368);
            holder.version.setText(entry.version.toString());
            // isNewer is checked first, so an entry flagged both newer and older shows "Update".
            holder.status.setText(entry.isNewer ? "Update" : entry.isOlder ? "Downgrade" : "Already installed");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Checks.checkParameterNotNull(viewGroup, "");

        // The view is inflated against the parent without being attached, because RecyclerView
        // attaches rows itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493010, viewGroup, false);
        Checks.checkValueNotNull(inflate, "");
        return new PackageViewHolder(inflate);
    }
}
