/*
 * Starts an activity for result from a fragment when redirect is called. It uses the intent and
 * request code given at construction.
 */
package support;

import android.content.Intent;

import androidx.fragment.app.Fragment;

final class FragmentActivityRedirect extends ActivityRedirect {
    final Fragment fragment;
    final Intent intent;
    final int requestCode;

    FragmentActivityRedirect(Intent intent, Fragment fragment, int i) {
        this.intent = intent;
        this.fragment = fragment;
        this.requestCode = i;
    }

    @Override
    public final void redirect() {
        Intent intent = this.intent;
        // With a null intent, redirect does nothing and the fragment is never touched.
        if (intent != null) {
            this.fragment.startActivityForResult(intent, this.requestCode);
        }
    }
}
