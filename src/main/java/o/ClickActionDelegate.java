/*
 * Gives a view's accessibility node one extra action whose label is read from a string resource,
 * so accessibility services announce that label.
 */
package o;

import android.content.Context;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

class ClickActionDelegate extends AccessibilityDelegateCompat {
    private final AccessibilityNodeInfoCompat.AccessibilityActionCompat action;

    public ClickActionDelegate(Context context, int i) {
        // Id 16 is the platform's standard click action, so this relabels click rather than adding
        // a new action.
        this.action = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, context.getString(i));
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // The default node info is filled in first, and the labelled action is then added on top
        // of it.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        accessibilityNodeInfoCompat.addAction(this.action);
    }
}
