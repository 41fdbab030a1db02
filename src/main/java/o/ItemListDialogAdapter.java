package o;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the menu list. An item is a Bundle with TEXT (shown, and the result when picked) and an
 * optional SCRIPT (the command sent when picked, kept as the row's tag); any other item shows and
 * returns its string form. A click sets the fragment's result and hands the row to its onClick.
 */
final class ItemListDialogAdapter extends BaseAdapter {
    private final Context context;
    private final List<?> items;
    /** The menu fragment that takes the clicks; null while it is paused. */
    ItemListDialogFragment menuFragment;
    /** JUSTIFICATION: 1 start, 2 end, anything else centre. */
    int justification;

    ItemListDialogAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        Object item = items.get(position);
        final String text = item instanceof Bundle ? ((Bundle) item).getString("TEXT", "") : String.valueOf(item);
        row.setText(text);
        row.setTag(item instanceof Bundle ? ((Bundle) item).getString("SCRIPT") : null);
        row.setGravity((justification == 1 ? Gravity.START : justification == 2 ? Gravity.END : Gravity.CENTER) | Gravity.CENTER_VERTICAL);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ItemListDialogFragment fragment = menuFragment;
                if (fragment != null) {
                    fragment.result = text;
                    fragment.onClick(view);
                }
            }
        });
        return row;
    }
}
