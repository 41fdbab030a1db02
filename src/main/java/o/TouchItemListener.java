/*
 * Watches touches over a RecyclerView without consuming them, highlighting the child under a
 * finger and reporting its adapter position on a tap. onInterceptTouchEvent feeds each event over
 * a child to a GestureDetector whose single-tap-up handler returns true; when it does, the
 * listener gets the child's position. The same method tracks one pressed view: ACTION_DOWN selects
 * it, while cancel, a move beyond touchSlop, or a release without a reported tap clears the
 * selection, and a reported tap leaves it selected.
 */
package o;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TouchItemListener implements RecyclerView.OnItemTouchListener {
    private PositionListener listener;
    private GestureDetector gestureDetector;
    /**
     * The child currently marked selected; at most one is held, and the previous one is deselected
     * on each new ACTION_DOWN.
     */
    private View pressedView;
    /**
     * Set when the detector reports a tap; the ACTION_UP branch of the same call then keeps the
     * selection and resets the flag.
     */
    private boolean longPressTriggered = false;

    private float downX = -1;
    private float downY = -1;
    /**
     * Movement limit in raw pixels along either axis; e.g. down at x 100 and a move to x 111
     * exceeds 10 and deselects.
     */
    private final float touchSlop = 10;

    public TouchItemListener(Context context, final RecyclerView recyclerView, PositionListener positionListener) {
        this.listener = positionListener;
        final TouchItemListener self = this;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                // Returning true makes the detector's onTouchEvent report the tap-up, which
                // triggers the position callback.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {
                View view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if (view != null && self.listener != null) {
                    PositionListener l = self.listener;
                    recyclerView.getChildAdapterPosition(view);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (view != null && this.listener != null && this.gestureDetector.onTouchEvent(motionEvent)) {
            longPressTriggered = true;
            PositionListener l = this.listener;
            int position = recyclerView.getChildAdapterPosition(view);
            l.onPosition(position);
        }

        if (view != null) {

            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (pressedView != null) {
                    pressedView.setSelected(false);
                    pressedView = null;
                }
                pressedView = view;
                downX = motionEvent.getX();
                downY = motionEvent.getY();
                view.setSelected(true);
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                if (pressedView != null) {
                    pressedView.setSelected(false);
                    pressedView = null;
                }
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (longPressTriggered == false) {
                    if (pressedView != null) {
                        pressedView.setSelected(false);
                        pressedView = null;
                    }
                } else {
                    longPressTriggered = false;
                }
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                if (Math.abs(motionEvent.getX() - downX) > touchSlop
                        || Math.abs(motionEvent.getY() - downY) > touchSlop) {
                    if (pressedView != null) {
                        pressedView.setSelected(false);
                        pressedView = null;
                    }
                }
            }
        }

        // Returning false never claims the gesture, so children still receive events and this
        // listener's onTouchEvent is not called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface PositionListener {
        void onPosition(int position);
    }
}
