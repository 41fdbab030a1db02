/*
 * Android ServiceConnection that feeds bind results into a ServiceController. On connect it stores
 * a service interface for the binder under the controller's lock and then dispatches a message. On
 * disconnect it clears the service under the same lock and posts message 6 to the controller's
 * handler. The int given at construction is passed along with both notifications.
 */
package o;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class ServiceConnectionListener implements ServiceConnection {
    final ServiceController controller;
    private final int message;

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ServiceController serviceController = this.controller;
        // A null binder sets controller state 16 and returns without storing a service or
        // dispatching.
        if (iBinder == null) {
            ServiceController.setState(serviceController, 16);
            return;
        }
        synchronized (ServiceController.getLock(serviceController)) {
            ServiceController serviceController2 = this.controller;
            // Uses the in-process object when the binder is local and implements ServiceInterface;
            // otherwise wraps the binder in a ServiceProxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            ServiceController.setService(serviceController2, (queryLocalInterface == null || !(queryLocalInterface instanceof ServiceInterface)) ? new ServiceProxy(iBinder) : (ServiceInterface) queryLocalInterface);
        }
        // Dispatch runs after the lock is released, so the handler sees the service already
        // stored.
        this.controller.dispatchMessage(0, null, this.message);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (ServiceController.getLock(this.controller)) {
            ServiceController.setService(this.controller, null);
        }
        Handler handler = this.controller.handler;
        // Message 6 carries the stored int as arg1 and 1 as arg2.
        handler.sendMessage(handler.obtainMessage(6, this.message, 1));
    }

    public ServiceConnectionListener(ServiceController serviceController, int i) {
        this.controller = serviceController;
        this.message = i;
    }
}
