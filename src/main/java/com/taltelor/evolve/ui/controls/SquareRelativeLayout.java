/*
 * RelativeLayout that keeps itself square. After each measure pass it installs a pre-draw
 * listener. If width and height differ, the listener shrinks both layout params to the smaller
 * side, requests a new layout and cancels that frame's draw. In the layout editor, the layout is
 * also measured a second time with one spec for both sides.
 */
package com.taltelor.evolve.ui.controls;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    private ViewTreeObserver.OnPreDrawListener mPreDrawListener;

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (isInEditMode()) {
            // in the layout editor, measure again as a square using the smaller spec
            if (heightMeasureSpec < widthMeasureSpec) {
                super.onMeasure(heightMeasureSpec, heightMeasureSpec);
            } else {
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        }

        // Runs on every measure pass, replacing the listener each time.
        init();

    }

    private void init() {

        ViewTreeObserver vto = getViewTreeObserver();
        // Removing the previous listener keeps exactly one registered, even though onMeasure runs
        // many times.
        if (mPreDrawListener != null) {
            vto.removeOnPreDrawListener(mPreDrawListener);
        }
        mPreDrawListener = () -> {
            // For example, at 300 by 200 both params become 200, and returning false skips drawing
            // this frame until the new layout applies.
            if (getWidth() != getHeight()) {
                final int size = Math.min(getWidth(), getHeight());

                ViewGroup.LayoutParams params = getLayoutParams();
                params.width = size;
                params.height = size;
                requestLayout();

                return false;
            } else {
                // Once the layout is square the draw proceeds. The listener stays registered and
                // checks again before every frame.
                return true;
            }
        };
        vto.addOnPreDrawListener(mPreDrawListener);
    }
}
