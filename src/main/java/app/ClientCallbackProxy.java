/*
 * Delivers a stored callback to a subclass once, then removes the proxy from its client's
 * collection of proxies. use reads the callback under this object's lock, notifies outside it,
 * marks the proxy used, and unregisters. A second use only logs a warning, and it notifies again
 * only if the callback is still set. After clearCallback the callback is null, so a later use
 * skips notification.
 */
package app;

import android.util.Log;

public abstract class ClientCallbackProxy {
    final ServiceClient client;
    private Object callback;
    private boolean used;

    protected abstract void dispatchCallback();

    protected abstract void notifyCallback(Object callback);

    public ClientCallbackProxy(ServiceClient client, Object callback) {
        this.client = client;
        this.callback = callback;
        this.used = false;
    }

    public final void use() {
        Object current;
        synchronized (this) {
            current = this.callback;
            if (this.used) {
                Log.w("GmsClient", "Callback proxy " + toString() + " being reused. This is not safe.");
            }
        }
        // Calling notifyCallback outside the synchronized block means subclass code never runs
        // while this proxy's lock is held.
        if (current != null) {
            notifyCallback(current);
        }
        synchronized (this) {
            this.used = true;
        }
        unregister();
    }

    public final void clearCallback() {
        synchronized (this) {
            this.callback = null;
        }
    }

    public final void unregister() {
        clearCallback();
        // The client's proxy collection is shared, so removal locks that collection itself.
        synchronized (ServiceClient.callbackProxies(this.client)) {
            ServiceClient.callbackProxies(this.client).remove(this);
        }
    }
}
