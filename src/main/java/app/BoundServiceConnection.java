/*
 * Tracks one service binding for a ServiceSupervisor owner and fans the binding callbacks out to
 * the ServiceConnections registered as listeners. connect() binds through the owner's tracker and
 * posts a delayed message (what 1, carrying the BindConfig) as a bind timeout. onServiceConnected
 * and onServiceDisconnected cancel that message under the owner's lock, store the binder and
 * component, and notify every listener. The state field is 2 initially, after a failed bind and
 * after a disconnect; it is 3 while a connect is pending and 1 once connected.
 */
package app;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

final class BoundServiceConnection implements ServiceConnection, ExecutorServiceConnection {
    private IBinder binder;
    private final BindConfig callbacks;
    /**
     * Keys are the listener connections checked by hasListener; the values are the connections
     * that actually receive the forwarded callbacks.
     */
    private final Map connections = new HashMap();
    private ComponentName componentName;
    final ServiceSupervisor owner;
    private boolean bound;
    private int state = 2;

    public BoundServiceConnection(ServiceSupervisor cloudSettings, BindConfig config) {
        this.owner = cloudSettings;
        this.callbacks = config;
    }

    public final void connect(String str, Executor executor) {
        this.state = 3;
        // The current VM policy is saved so the finally block can restore it even if binding
        // throws.
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        if (PlatformChecks.isAtLeastS()) {
            // On Android S and later, the bind intent is allowed past StrictMode's
            // unsafe-intent-launch check for the duration of this call only.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder(vmPolicy).permitUnsafeIntentLaunch().build());
        }
        try {
            this.bound = ServiceSupervisor.getTracker(this.owner).bindService(ServiceSupervisor.getContext(this.owner), str, this.callbacks.getIntent(ServiceSupervisor.getContext(this.owner)), this, this.callbacks.getBindFlags(), executor);
            if (this.bound) {
                // The timeout message uses the same what and object that the callbacks and
                // disconnect() remove, so a connection arriving in time cancels it.
                Message obtainMessage = ServiceSupervisor.getHandler(this.owner).obtainMessage(1, this.callbacks);
                ServiceSupervisor.getHandler(this.owner).sendMessageDelayed(obtainMessage, ServiceSupervisor.getBindTimeout(this.owner));
            } else {
                this.state = 2;
                // A failed bind is still unbound, and IllegalArgumentException is swallowed
                // because the connection may not be registered with the system.
                try {
                    ServiceSupervisor.getTracker(this.owner).unbindService(ServiceSupervisor.getContext(this.owner), this);
                } catch (IllegalArgumentException e) {
                }
            }
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    public final void disconnect(String str) {
        // Cancels any pending bind timeout before unbinding, so the timeout message cannot fire
        // after a deliberate disconnect.
        ServiceSupervisor.getHandler(this.owner).removeMessages(1, this.callbacks);
        ServiceSupervisor.getTracker(this.owner).unbindService(ServiceSupervisor.getContext(this.owner), this);
        this.bound = false;
        this.state = 2;
    }

    public final boolean isBound() {
        return this.bound;
    }

    public final boolean isListenerEmpty() {
        return this.connections.isEmpty();
    }

    public final boolean hasListener(ServiceConnection serviceConnection) {
        return this.connections.containsKey(serviceConnection);
    }

    public final void addListener(ServiceConnection serviceConnection, ServiceConnection serviceConnection2, String str) {
        this.connections.put(serviceConnection, serviceConnection2);
    }

    public final void removeListener(ServiceConnection serviceConnection, String str) {
        this.connections.remove(serviceConnection);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Runs under the owner's lock so that the listener map, binder and state change together
        // relative to other users of that lock.
        synchronized (ServiceSupervisor.getLock(this.owner)) {
            ServiceSupervisor.getHandler(this.owner).removeMessages(1, this.callbacks);
            this.binder = iBinder;
            this.componentName = componentName;
            for (ServiceConnection serviceConnection : (Collection<ServiceConnection>) this.connections.values()) {
                serviceConnection.onServiceConnected(componentName, iBinder);
            }
            this.state = 1;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (ServiceSupervisor.getLock(this.owner)) {
            ServiceSupervisor.getHandler(this.owner).removeMessages(1, this.callbacks);
            this.binder = null;
            // The component name is kept after a disconnect; only the binder is cleared.
            this.componentName = componentName;
            for (ServiceConnection serviceConnection : (Collection<ServiceConnection>) this.connections.values()) {
                serviceConnection.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }

    public final int getState() {
        return this.state;
    }

    public final IBinder getBinder() {
        return this.binder;
    }

    public final ComponentName getComponentName() {
        return this.componentName;
    }
}
