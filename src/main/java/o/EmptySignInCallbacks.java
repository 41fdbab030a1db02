package o;

import com.google.android.gms.signin.internal.zak;

/**
 * Ignores the sign-in result; subclasses override to act on it.
 */
public class EmptySignInCallbacks extends SignInCallbacksBase {
    @Override
    public void onSignInComplete(zak response) {
    }
}
