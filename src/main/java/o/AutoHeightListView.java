/*
 * ListView that measures itself tall enough to show every row rather than scrolling, then stores
 * that height in its layout params.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class AutoHeightListView extends ListView {
    public AutoHeightListView(Context context) {
        super(context);
    }

    public AutoHeightListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AutoHeightListView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override 
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure against the largest AT_MOST height so every item is laid out, then keep that height.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0x1FFFFFFF, 0x80000000));
        // Keeping the measured height in the layout params holds it for later layout passes, and
        // layout params must already be set or this line throws NullPointerException.
        this.getLayoutParams().height = this.getMeasuredHeight();
    }
}
