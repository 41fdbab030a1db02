/*
 * Sign-in callbacks whose zab ignores every response it receives.
 */
package o;

import com.google.android.gms.signin.internal.zak;

public class EmptySignInCallbacks extends com.google.android.gms.signin.internal.zad {
    @Override
    public void zab(zak response) {
    }
}
