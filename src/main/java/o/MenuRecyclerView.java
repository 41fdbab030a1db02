/*
 * A RecyclerView that can stand in as an appcompat MenuView and is always laid out as a vertical,
 * non-reversed list.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MenuRecyclerView extends RecyclerView implements MenuView {
    public MenuRecyclerView(Context context) {
        this(context, null);
    }

    public MenuRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This is set in the three-argument constructor, which the other two reach by delegation,
        // so every instance gets the vertical layout.
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    @Override // androidx.appcompat.view.menu.MenuView
    public int getWindowAnimations() {
        // Zero means no window animation resource.
        return 0;
    }

    @Override // androidx.appcompat.view.menu.MenuView
    public void initialize(MenuBuilder menu) {
    }
}
