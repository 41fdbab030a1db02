/*
 * Listens for fragment results and dismisses the held MessageFragment when the result reports the
 * Enter key. Every call logs the event, and only a match leads to a dismissal.
 */
package o;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class EnterKeyDismissListener implements FragmentResultListener {
    private MessageFragment controller;

    public EnterKeyDismissListener(MessageFragment controller) {
        this.controller = controller;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        MessageFragment dialog = this.controller;
        String string = bundle.getString("key_pressed");
        String tag = MessageFragment.TAG;
        StringBuilder sb = new StringBuilder();
        sb.append(tag);
        sb.append(".onFragmentResult");
        Logger.debug(sb.toString());
        // Compares the text against "66", Android's Enter key code, so the sender must store the
        // code as a decimal string. A null or empty value is ignored.
        if (!HexStrings.isNullOrEmpty(string) && string.contentEquals(Integer.toString(66))) {
            Logger.debug(tag + ".onFragmentResult Enter detected dismissing");
            dialog.handleDismiss(null, false);
        }
    }
}
