/*
 * ViewGroup that places visible children in rows and wraps to a new row when the next child would
 * cross the end padding, unless single-line mode is on. onMeasure walks the children to find the
 * furthest right edge and the bottom of the last child, then sizes itself against the measure
 * specs. onLayout repeats the same wrapping to position each child, mirroring positions for
 * right-to-left layouts, tagging each child with its row index and recording the row count. Both
 * gaps come from styled attributes or the protected setters.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

public class FlowLayout extends ViewGroup {
    /**
     * Rows found by the last onLayout; 0 when there are no children.
     */
    private int rowCount;
    private boolean singleLine = false;
    /**
     * Pixels added between rows, above each wrapped row; read from FlowLayout styleable index 1,
     * default 0.
     */
    private int horizontalSpacing;
    /**
     * Pixels added after each child within a row; read from styleable index 0, default 0.
     */
    private int verticalSpacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FlowLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray array = context.getTheme()
                .obtainStyledAttributes(attributeSet, com.taltelor.evolve.R.styleable.FlowLayout, 0, 0);
        this.horizontalSpacing = array.getDimensionPixelSize(1, 0);
        this.verticalSpacing = array.getDimensionPixelSize(0, 0);
        array.recycle();
    }

    protected final void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    protected final void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    public boolean isSingleLine() {
        return this.singleLine;
    }

    /**
     * Nothing is requested here, so the change only shows on the next measure and layout pass.
     */
    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // AT_MOST (Integer.MIN_VALUE) and EXACTLY (1073741824) cap a row at the spec width.
        // UNSPECIFIED leaves rows unbounded, so children never wrap.
        int maxWidth = widthMode != Integer.MIN_VALUE && widthMode != 1073741824 ? Integer.MAX_VALUE : width;
        int childLeft = getPaddingLeft();
        // The bottom starts at the top padding, so a group with no visible children measures as
        // its vertical padding only.
        int childBottom = getPaddingTop();
        int paddingRight = getPaddingRight();
        int childTop = childBottom;
        int maxChildRight = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            // GONE children (8) are skipped and take no space.
            if (child.getVisibility() != 8) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                int leftMargin;
                int rightMargin;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                    leftMargin = params.leftMargin;
                    rightMargin = params.rightMargin;
                } else {
                    leftMargin = 0;
                    rightMargin = 0;
                }
                int childStart = childLeft + leftMargin;
                // Example: maxWidth 300, right padding 10, childLeft 200, child width 100. Since
                // 300 > 290, the child moves to a new row at the left padding. The new row starts
                // below the previous child's bottom, not the tallest child's bottom.
                if (childStart + child.getMeasuredWidth() > maxWidth - paddingRight && !isSingleLine()) {
                    childLeft = getPaddingLeft();
                    childTop = this.horizontalSpacing + childBottom;
                }
                int childRight = childLeft + leftMargin + child.getMeasuredWidth();
                int measuredHeight = child.getMeasuredHeight();
                if (childRight > maxChildRight) {
                    maxChildRight = childRight;
                }
                // The next position is past both margins plus the in-row gap.
                childLeft += leftMargin + rightMargin + child.getMeasuredWidth() + this.verticalSpacing;
                if (index == getChildCount() - 1) {
                    // Only the last child's right margin counts toward the measured width.
                    maxChildRight += rightMargin;
                }
                childBottom = measuredHeight + childTop;
            }
        }
        int endPadding = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int desiredWidth = maxChildRight + endPadding;
        // EXACTLY keeps the spec width, AT_MOST takes the smaller value (desired 250 with AT_MOST
        // 200 gives 200), and UNSPECIFIED takes the desired width.
        if (widthMode != Integer.MIN_VALUE) {
            if (widthMode != 1073741824) {
                width = desiredWidth;
            }
        } else {
            width = Math.min(desiredWidth, width);
        }
        // Height resolves the same way, from the last child's bottom plus the bottom padding.
        int desiredHeight = childBottom + paddingBottom;
        if (heightMode != Integer.MIN_VALUE) {
            if (heightMode != 1073741824) {
                height = desiredHeight;
            }
        } else {
            height = Math.min(desiredHeight, height);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // With no children, no row exists and nothing is laid out.
        if (getChildCount() == 0) {
            this.rowCount = 0;
            return;
        }
        this.rowCount = 1;
        // A layout direction of 1 is RTL, so the start and end paddings swap sides.
        boolean isRtl = ViewCompat.getLayoutDirection(this) == 1;
        int startPadding = isRtl ? getPaddingRight() : getPaddingLeft();
        int endPadding = isRtl ? getPaddingLeft() : getPaddingRight();
        int childTop = getPaddingTop();
        // The right edge available to children, in this view's own coordinates.
        int maxChildEnd = right - left - endPadding;
        int childStart = startPadding;
        int childBottom = childTop;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child.getVisibility() == 8) {
                // hidden children belong to no row
                child.setTag(com.taltelor.evolve.R.id.row_index_key, Integer.valueOf(-1));
            } else {
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                int marginStart;
                int marginEnd;
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lp;
                    marginStart = MarginLayoutParamsCompat.getMarginStart(params);
                    marginEnd = MarginLayoutParamsCompat.getMarginEnd(params);
                } else {
                    marginEnd = 0;
                    marginStart = 0;
                }
                int measuredWidth = child.getMeasuredWidth();
                // The same wrap test as onMeasure, but it uses the start margin and start/end
                // paddings, and each wrap adds a row.
                if (!this.singleLine && childStart + marginStart + measuredWidth > maxChildEnd) {
                    childTop = this.horizontalSpacing + childBottom;
                    this.rowCount++;
                    childStart = startPadding;
                }
                // Row indices start at 0 and match rowCount minus one at this point.
                child.setTag(com.taltelor.evolve.R.id.row_index_key, Integer.valueOf(this.rowCount - 1));
                int childLeft = childStart + marginStart;
                int childRight = child.getMeasuredWidth() + childLeft;
                childBottom = child.getMeasuredHeight() + childTop;
                if (isRtl) {
                    // Mirrors horizontally around maxChildEnd. Example: maxChildEnd 290, childLeft
                    // 10, width 50 gives childRight 60, so the child spans 230 to 280.
                    child.layout(maxChildEnd - childRight, childTop, maxChildEnd - childStart - marginStart, childBottom);
                } else {
                    child.layout(childLeft, childTop, childRight, childBottom);
                }
                childStart += marginStart + marginEnd + child.getMeasuredWidth() + this.verticalSpacing;
            }
        }
    }

    /**
     * Valid only after a layout pass has run.
     */
    protected final int getRowCount() {
        return this.rowCount;
    }
}
