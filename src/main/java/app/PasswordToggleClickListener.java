/*
 * Click listener that switches a PasswordToggle's edit text between masked and plain display, puts
 * the caret back where it was and then refreshes the toggle's icon layout.
 */
package app;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

public final class PasswordToggleClickListener implements View.OnClickListener {
    public PasswordToggleClickListener(PasswordToggle toggle) {
        this.holder = toggle;
    }

    private PasswordToggle holder;

    // Switches between hidden and visible text while keeping the cursor position.
    public final void onClick(View view) {
        PasswordToggle toggle = this.holder;
        TextView textView = toggle.editText;
        // While no edit text is attached, a click does nothing at all, not even an icon refresh.
        if (textView != null) {
            // The caret is read before the transformation changes because replacing the
            // transformation method can reset the selection.
            int selectionEnd = textView.getSelectionEnd();
            TextView currentTextView = toggle.editText;
            // Any state other than a PasswordTransformationMethod, including none, counts as
            // visible and gets masked. Masked text is shown plainly by clearing the method.
            if (currentTextView == null || !(currentTextView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                toggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                toggle.editText.setTransformationMethod(null);
            }
            // getSelectionEnd gives -1 when there is no selection, and then the caret is left
            // alone.
            if (selectionEnd >= 0) {
                toggle.editText.setSelection(selectionEnd);
            }
            // The icon is refreshed only after the display mode has changed, so it sees the new
            // state.
            toggle.iconLayout.refreshIconState(false);
        }
    }
}
