/*
 * Builds a custom bottom bar on top of the Material BaseTransientBottomBar. The static make method
 * climbs the view tree from the given view to pick a parent. It then inflates one of two content
 * layouts, depending on whether the theme resolves both style attributes, sets a fixed message
 * string and passes the duration to asBinder. The constructor keeps the system accessibility
 * manager so that getDuration can adjust the timeout on newer platforms. SnackbarLayout is the
 * container, and its measuring stretches full-width children to the padded width.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class AppSnackbar extends BaseTransientBottomBar<AppSnackbar> {
    /**
     * Order matters: make reads index 0 as the button style and index 1 as the text style, and -1
     * from either one selects the fallback layout.
     */
    private static final int[] SNACKBAR_STYLE_ATTRS = {com.taltelor.evolve.api.R.attr.snackbarButtonStyle,
            com.taltelor.evolve.api.R.attr.snackbarTextViewStyle};
    private boolean hasAction;
    private final AccessibilityManager accessibilityManager;

    private AppSnackbar(Context context, ViewGroup viewGroup, View view, ContentViewCallback contentViewCallback) {
        super(context, viewGroup, view, contentViewCallback);
        // Taken from the parent's context rather than the passed context; getDuration needs it to
        // query recommended timeouts.
        this.accessibilityManager = (AccessibilityManager) viewGroup.getContext().getSystemService("accessibility");
    }

    public static final class SnackbarLayout extends BaseTransientBottomBar.SnackbarBaseLayout {
        public SnackbarLayout(Context context) {
            super(context);
        }

        public SnackbarLayout(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
        }

        @Override // android.view.ViewGroup
        public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // After the normal pass, children with layout width -1 are measured again at this
            // container's measured width less left and right padding, keeping the height they
            // already measured; a 400 px bar with 16 px padding on each side gives such a child
            // 368 px.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int childCount = getChildCount();
            int measuredWidth = getMeasuredWidth();
            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                View childAt = getChildAt(i);
                if (childAt.getLayoutParams().width == -1) {
                    childAt.measure(View.MeasureSpec.makeMeasureSpec(measuredWidth - paddingLeft - paddingRight, 1073741824), View.MeasureSpec.makeMeasureSpec(childAt.getMeasuredHeight(), 1073741824));
                }
            }
        }
    }

    public static AppSnackbar make(View view, int duration) {
        CharSequence text = view.getResources().getText(2131886366);
        ViewGroup viewGroup = null;
        // A CoordinatorLayout, or a FrameLayout with id 16908290, ends the search at once; any
        // other FrameLayout is kept as a fallback and the climb goes on, so the last plain
        // FrameLayout met wins if no stopping case is found.
        while (true) {
            if (view instanceof androidx.coordinatorlayout.widget.CoordinatorLayout) {
                viewGroup = (ViewGroup) view;
                break;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == 16908290) {
                    viewGroup = (ViewGroup) view;
                    break;
                }
                viewGroup = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                // A parent that is not a View, such as the root's parent, ends the walk.
                view = parent instanceof View ? (View) parent : null;
            }
            if (view == null) {
                break;
            }
        }
        if (viewGroup != null) {
            Context context = viewGroup.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            TypedArray attributes = context.obtainStyledAttributes(SNACKBAR_STYLE_ATTRS);
            int resourceId = attributes.getResourceId(0, -1);
            int resourceId2 = attributes.getResourceId(1, -1);
            attributes.recycle();
            // Uses the design layout if either style attribute was unresolved; the mtrl layout is
            // used only when both resolve.
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate((resourceId == -1 || resourceId2 == -1)
                    ? com.taltelor.evolve.api.R.layout.design_layout_snackbar_include
                    : com.taltelor.evolve.api.R.layout.mtrl_layout_snackbar_include, viewGroup, false);
            // The inflated layout serves as both the content view and the content callback; its
            // message view then gets the fixed resource text, not any text from the caller.
            AppSnackbar snackbar = new AppSnackbar(context, viewGroup, contentLayout, contentLayout);
            ((SnackbarContentLayout) snackbar.view.getChildAt(0)).messageView.setText(text);
            snackbar.asBinder(duration);
            return snackbar;
        }
        // Reached only when the walk met no CoordinatorLayout and no FrameLayout at all.
        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
    }

    @Override // com.google.android.material.snackbar.BaseTransientBottomBar
    public final int getDuration() {
        int duration = super.getDuration();
        // -2 is returned unchanged so that the accessibility adjustment never turns it into a
        // timed value.
        if (duration == -2) {
            return -2;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29 and later the accessibility manager may lengthen the timeout according to
            // the user's settings.
            return this.accessibilityManager.getRecommendedTimeoutMillis(duration, 3);
        }
        return duration;
    }

    @Override // com.google.android.material.snackbar.BaseTransientBottomBar
    public final void onConnectionFailed() {
        super.onConnectionFailed();
    }

    @Override // com.google.android.material.snackbar.BaseTransientBottomBar
    public final void RemoteActionCompatParcelizer() {
        super.RemoteActionCompatParcelizer();
    }
}
