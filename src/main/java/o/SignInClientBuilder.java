/*
 * Builds the Google Play services sign-in client. buildClient derives a Bundle from the given
 * ClientSettings. It then constructs a SignInClientImpl from the context, looper, settings, that
 * bundle and both callbacks, with the third argument fixed to true.
 * setAutoSizeTextTypeWithDefaults keeps an instance as CLIENT_BUILDER.
 */
package o;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.internal.SignInClientImpl;

final class SignInClientBuilder extends Api.AbstractClientBuilder<SignInClientImpl, SignInOptions> {
    SignInClientBuilder() {
    }

    @Override
    public final SignInClientImpl buildClient(Context context, Looper looper, ClientSettings settings, SignInOptions obj, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        SignInOptions options = obj;
        Bundle bundle = SignInClientImpl.createBundleFromClientSettings(settings);
        return new SignInClientImpl(context, looper, true, settings, bundle, callbacks, failedListener);
    }
}
