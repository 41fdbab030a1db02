/*
 * Binder interface whose single method delivers a zak response.
 */
package app;

import android.os.IInterface;

import com.google.android.gms.signin.internal.zak;

public interface SignInCallbacks extends IInterface {
    void onResponse(zak response);
}
