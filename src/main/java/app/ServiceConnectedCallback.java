/*
 * Finishes a service connection for a ServiceClient. On success it checks the binder's interface
 * descriptor, builds the service interface and notifies the connected listener. On failure it
 * notifies the failed listener and the client.
 */
package app;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public final class ServiceConnectedCallback extends ServiceCallback {
    final ServiceClient client;
    public final IBinder binder;

    public ServiceConnectedCallback(ServiceClient client, int code, IBinder binder, Bundle bundle) {
        super(client, code, bundle);
        this.client = client;
        this.binder = binder;
    }

    @Override
    protected final void handleFailure(ConnectionResult connectionResult) {
        // The optional failed listener is told first, and the client's own onConnectionFailed runs
        // in every case.
        if (ServiceClient.getFailedListener(this.client) != null) {
            ServiceClient.getFailedListener(this.client).onConnectionFailed(connectionResult);
        }
        this.client.onConnectionFailed(connectionResult);
    }

    @Override
    protected final boolean handleSuccess() {
        try {
            IBinder iBinder = this.binder;
            Checks.checkNotNull(iBinder);
            String descriptor = iBinder.getInterfaceDescriptor();
            // A binder whose descriptor differs from the one the client expects is rejected with a
            // warning, and no interface is created.
            if (!this.client.getServiceDescriptor().equals(descriptor)) {
                String expected = this.client.getServiceDescriptor();
                Log.w("GmsClient", "service descriptor mismatch: " + expected + " vs. " + descriptor);
                return false;
            }
            IInterface iInterface = this.client.createServiceInterface(this.binder);
            // Success needs a non-null interface and access$3200 returning true for (2, 4) or,
            // only if that call fails, for (3, 4).
            if (iInterface != null && (ServiceClient.access$3200(this.client, 2, 4, iInterface) || ServiceClient.access$3200(this.client, 3, 4, iInterface))) {
                ServiceClient.setPendingResult(this.client, null);
                Bundle bundle = this.client.getConnectionHint();
                ServiceClient serviceClient = this.client;
                if (ServiceClient.getConnectedListener(serviceClient) != null) {
                    ServiceClient.getConnectedListener(serviceClient).onConnected(bundle);
                }
                return true;
            }
        }
        catch (RemoteException remoteException) {
            // A RemoteException from these calls is logged and reported as failure.
            Log.w("GmsClient", "service probably died");
            return false;
        }
        return false;
    }
}
