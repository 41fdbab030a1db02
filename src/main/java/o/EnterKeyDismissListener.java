package o;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

/**
 * Closes the controller's dialog when a fragment result reports the Enter key.
 */
public final class EnterKeyDismissListener implements FragmentResultListener {
    private DialogController controller;

    public EnterKeyDismissListener(DialogController controller) {
        this.controller = controller;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        DialogController dialog = this.controller;
        String string = bundle.getString("key_pressed");
        String tag = DialogController.TAG;
        StringBuilder sb = new StringBuilder();
        sb.append(tag);
        sb.append(".onFragmentResult");
        Logger.log(sb.toString());
        // Only the exact text "66" dismisses the dialog. Empty values are rejected before the
        // comparison.
        if (!TextChecks.isEmpty(string) && string.contentEquals(Integer.toString(66))) {
            Logger.log(tag + ".onFragmentResult Enter detected dismissing");
            dialog.dismiss(null, false);
        }
    }
}
