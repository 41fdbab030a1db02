/*
 * Listens for results from the numpad dialog and, when the pressed key string is the Enter code,
 * runs the dialog's click handler with its carriage-return view.
 */
package app;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import o.HexStrings;
import o.Logger;
import o.NumpadFragment;

public final class FragmentResultDismisser implements FragmentResultListener {
    private NumpadFragment dialog;

    public FragmentResultDismisser(NumpadFragment dialog) {
        this.dialog = dialog;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        NumpadFragment dialog = this.dialog;
        // A missing key gives null, which the empty check below catches.
        String string = bundle.getString("key_pressed");
        Logger.debug(NumpadFragment.TAG + ".onFragmentResult");
        // 66 is the Enter key code
        if (!HexStrings.isNullOrEmpty(string) && string.contentEquals(Integer.toString(66))) {
            Logger.debug(NumpadFragment.TAG + ".onFragmentResult Enter detected dismissing");
            // requireView throws if the dialog has no view yet.
            dialog.onClick(dialog.requireView().findViewById(com.taltelor.evolve.R.id.carriage_return));
        }
    }
}
