/*
 * Client builder for the Play services Api framework: buildClient receives the context, looper,
 * settings and callbacks, casts the options to TelemetryLoggingOptions and reads
 * ClientConstants.DEFAULT.
 */
package o;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

final class ClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings config, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener failureListener) {
        // Options of another type fail here with ClassCastException, while null passes the cast.
        TelemetryLoggingOptions clientOptions = (TelemetryLoggingOptions) options;
        int value = ClientConstants.DEFAULT;
        throw null;
    }
}
