/*
 * Listener that, while touch exploration changes, shows or hides a controller's icon from
 * accessibility services for non-editable text fields.
 */
package o;

import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

public final class TouchExplorationListener implements AccessibilityManagerCompat.TouchExplorationStateChangeListener {
    private EditTextIconController controller;

    public TouchExplorationListener(EditTextIconController editTextIconController) {
        this.controller = editTextIconController;
    }

    @Override // androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        EditTextIconController editTextIconController = this.controller;
        TextView textView = editTextIconController.editText;
        // Input type 0 means no text input, so only such fields are affected. An enabled state
        // marks the icon not important for accessibility (2); a disabled state marks it important
        // (1).
        if (textView != null && textView.getInputType() == 0) {
            ViewCompat.setImportantForAccessibility(editTextIconController.iconView, enabled ? 2 : 1);
        }
    }
}
