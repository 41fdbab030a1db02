/*
 * Describes a Google Play services client for the module install service. It supplies the start
 * action and service descriptor used to bind, the minimum Play services APK version and the API
 * feature list. It also sets flags that turn on client telemetry and dynamic lookup.
 * createServiceInterface turns the bound IBinder into a ModuleInstallServiceProxy.
 */
package o;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import app.ModuleInstallServiceProxy;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class ModuleInstallClient extends GmsClient {
    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
    }

    @Override
    public final int getMinApkVersion() {
        return 17895000;
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }

    /**
     * The constructor is protected and forwards 308 as the third argument, with the settings and
     * both callbacks, to GmsClient.
     */
    protected ModuleInstallClient(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks connectionListener, OnConnectionFailedListener failedListener) {
        super(context, looper, 308, settings, connectionListener, failedListener);
    }

    @Override
    public final Feature[] getApiFeatures() {
        // Returns the static array from ApiFeatures directly, so every caller gets the same array.
        return ApiFeatures.moduleInstallFeatures;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        ModuleInstallServiceProxy serviceProxy;
        // A null binder yields null instead of a proxy.
        if (iBinder == null) {
            serviceProxy = null;
        } else {
            // Prefer the in-process implementation, otherwise wrap the remote binder
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
            // queryLocalInterface uses the same descriptor string that getServiceDescriptor
            // returns, so the two literals must change together.
            if (localInterface instanceof ModuleInstallServiceProxy) {
                serviceProxy = (ModuleInstallServiceProxy) localInterface;
            } else {
                serviceProxy = new ModuleInstallServiceProxy(iBinder);
            }
        }
        return serviceProxy;
    }
}
