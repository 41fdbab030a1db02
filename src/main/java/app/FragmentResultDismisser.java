package app;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class FragmentResultDismisser implements FragmentResultListener {
    private KeyInputDialog dialog;

    public FragmentResultDismisser(KeyInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        KeyInputDialog dialog = this.dialog;
        // The key may be missing, and then getString gives null; the empty check below covers
        // that.
        String string = bundle.getString("key_pressed");
        AppLog.debug(KeyInputDialog.TAG + ".onFragmentResult");
        // 66 is the Enter key code
        if (!TextChecks.isNullOrEmpty(string) && string.contentEquals(Integer.toString(66))) {
            AppLog.debug(KeyInputDialog.TAG + ".onFragmentResult Enter detected dismissing");
            dialog.dismissDialog();
        }
    }
}
