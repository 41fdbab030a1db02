package o;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

/**
 * Closes the barcode display when a fragment result reports the Enter key.
 */
final class BarcodeEnterKeyResultListener implements FragmentResultListener {
    private final BarcodeFragment fragment;

    BarcodeEnterKeyResultListener(BarcodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        String key = bundle.getString("key_pressed");
        Logger.debug(BarcodeFragment.TAG + ".onFragmentResult");
        // 66 is the Enter key code
        if (!HexStrings.isNullOrEmpty(key) && key.contentEquals(Integer.toString(66))) {
            fragment.finishMessage();
        }
    }
}
