/*
 * End-icon delegate that shows or hides a password in the attached edit text. The icon is the
 * default eye drawable unless a non-zero resource id is passed in. onEditTextAttached stores the
 * edit text, and both it and onStateChanged call refreshIconState. The toggle counts as on
 * whenever the edit text is missing or not masked with PasswordTransformationMethod.
 */
package o;

final class PasswordToggleDelegate extends IconToggleDelegate {
    PasswordToggleDelegate(final app.IconContainer iconContainer, final int n) {
        super(iconContainer);
        this.iconResId = com.taltelor.evolve.api.R.drawable.design_password_eye;
        if (n == 0) {
            return;
        }
        this.iconResId = n;
    }

  android.widget.EditText editText;
    private int iconResId;
    private final android.view.View.OnClickListener clickListener;

    {
        // The instance initializer runs before the constructor body, so the listener is created
        // with this even before the icon id is set.
        clickListener = new app.PasswordToggleClickListener(this);
    }

    @Override
    final void applyPasswordMaskIfNeeded() {
        final android.widget.TextView editText = this.editText;
        if (editText != null) {
            final int inputType = editText.getInputType();
            // Password variations of the input type.
            if (inputType == 16 || inputType == 128 || inputType == 144 || inputType == 224) {
                this.editText.setTransformationMethod(android.text.method.PasswordTransformationMethod.getInstance());
            }
        }
    }

    @Override
    final void restorePasswordMask() {
        final android.widget.TextView textView = this.editText;
        if (textView != null) {
            textView.setTransformationMethod(android.text.method.PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    final int getIconResId() {
        return this.iconResId;
    }

    @Override
    final android.view.View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    @Override
    final void onEditTextAttached(final android.widget.EditText editText) {
        this.editText = editText;
        refreshIconState();
    }

    @Override
    final void onStateChanged() {
        refreshIconState();
    }

    @Override
    final boolean isToggled() {
        final android.widget.TextView editText = this.editText;
        // True with no edit text or when its text is shown unmasked; false only while the password
        // transformation is applied.
        return !(editText != null && editText.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
    }

    @Override
    final boolean isToggleable() {
        return true;
    }

    @Override
    final int getContentDescriptionResId() {
        return com.taltelor.evolve.api.R.string.password_toggle_content_description;
    }
}
