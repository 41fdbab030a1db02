/*
 * Service client for the Google Play services telemetry service. It passes 270 and its callbacks
 * to ServiceClient, names the start action and interface descriptor, and requires version
 * 203400000. Request extras come from the supplied BundleSource on each call, and a bound binder
 * is turned into a TelemetryServiceProxy.
 */
package o;

import com.google.android.gms.common.Feature;

public final class TelemetryServiceClient extends app.ServiceClient {
    public TelemetryServiceClient(
            android.content.Context context,
            android.os.Looper looper,
            app.ClientConnectionCallbacks connectionCallbacks,
            app.BundleSource bundleSource,
            app.AlertController connectionFailedListener,
            app.ClientOptions options) {
        super(context, looper, 270, connectionCallbacks, connectionFailedListener, options);
        this.bundleSource = bundleSource;
    }

    private final app.BundleSource bundleSource;
    
    @Override
    public final android.os.IInterface createServiceInterface(final android.os.IBinder binder) {
        // A null binder yields no interface.
        if (binder == null) {
            return null;
        }
        // In the same process the binder can return its local object, which is used directly when
        // it is already a TelemetryServiceProxy; otherwise a new proxy wraps the binder for IPC.
        final android.os.IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return queryLocalInterface instanceof app.TelemetryServiceProxy ? (app.TelemetryServiceProxy) queryLocalInterface : new app.TelemetryServiceProxy(binder);
    }

    @Override
    public final android.os.Bundle getServiceRequestExtras() {
        // Built fresh from the BundleSource on each call rather than cached.
        return this.bundleSource.toBundle();
    }

    @Override
    public final Feature[] getApiFeatures() {
        return app.ApiFeatures.TELEMETRY;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final boolean isFeatureEnabled() {
        return true;
    }

    @Override
    public final int getMinimumVersion() {
        return 203400000;

    }
}
