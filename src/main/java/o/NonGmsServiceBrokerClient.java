/*
 * Connects to an ordinary bound Android service through the ServiceApi.Client contract, acting as
 * its own ServiceConnection. connect() binds with an Intent, and the framework's connection
 * callbacks are posted onto the handler, so serviceBinder and connecting change only on the
 * looper's thread. statusListener hears about connects and drops, while connectionCallbacks hears
 * about failed binds. isConnecting, isConnected, connect, disconnect and disconnectWithMessage
 * throw IllegalStateException off that thread. No features, scopes, sign-in, Play services or
 * minimum APK version are declared.
 */
package o;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public final class NonGmsServiceBrokerClient implements ServiceApi.Client, ServiceConnection {
    private Context context;
    private Handler handler;
    private String packageName;
    private ComponentName componentName;
    private String action;
    private ConnectionFailedListener connectionCallbacks;
    private ServiceConnectionCallbacks statusListener;
    private IBinder serviceBinder;
    /**
     * True from a bindService call that returned true until a connect or disconnect callback, or
     * disconnect(), resets it.
     */
    private boolean connecting;
    /**
     * Reason given to the last disconnectWithMessage call; null until one is made, and a plain
     * disconnect() leaves it unchanged.
     */
    private String connectionStatus;
    
    
    private String mediaItemId;

    /** Binds to componentName if given, else to packageName with action; state lives on looper's thread. */
    public NonGmsServiceBrokerClient(Context context, Looper looper, String action, String packageName, ComponentName componentName,
            ServiceConnectionCallbacks statusListener, ConnectionFailedListener connectionCallbacks) {
        this.context = context;
        this.handler = new Handler(looper);
        this.action = action;
        this.packageName = packageName;
        this.componentName = componentName;
        this.statusListener = statusListener;
        this.connectionCallbacks = connectionCallbacks;
    }

    @Override
    public final String getLastDisconnectMessage() {
        return connectionStatus;
    }

    @Override
    public final boolean isConnecting() {
        if (Thread.currentThread() != handler.getLooper().getThread()) {
            throw new IllegalStateException("This method should only run on the NonGmsServiceBrokerClient's handler thread.");
        }
        return connecting;
    }

    @Override
    public final void connect(BaseServiceClient.ConnectionProgressCallbacks callbacks) {
        if (Thread.currentThread() != handler.getLooper().getThread()) {
            throw new IllegalStateException("This method should only run on the NonGmsServiceBrokerClient's handler thread.");
        }
        // A live binding is dropped first with a recorded reason; any exception from that teardown
        // is swallowed so the new bind still runs.
        if (isConnected()) {
            // Drop the existing binding before binding again
            try {
                disconnectWithMessage("connect() called when already connected");
            } catch (Exception e) {
            }
        }
        try {
            final Intent intent = new Intent();
            if (componentName != null) {
                intent.setComponent(componentName);
            } else {
                intent.setPackage(packageName).setAction(action);
            }
            // Only records that binding started; serviceBinder stays null until the task posted by
            // onServiceConnected runs.
            connecting = context.bindService(intent, this, BindFlags.getDefault());
        } catch (SecurityException securityException) {
            connecting = false;
            serviceBinder = null;
            throw securityException;
        }
        // A false result from bindService means no connection is coming, so the client unbinds as
        // well and reports a ConnectionResult with code 16 to connectionCallbacks.
        if (!connecting) {
            serviceBinder = null;
            disconnect();
            connectionCallbacks.onConnectionFailed(new ConnectionResult(16));
        }
    }

    @Override
    public final boolean isConnected() {
        if (Thread.currentThread() != handler.getLooper().getThread()) {
            throw new IllegalStateException("This method should only run on the NonGmsServiceBrokerClient's handler thread.");
        }
        return serviceBinder != null;
    }

    @Override
    public final void onUserSignOut(BaseServiceClient.SignOutCallbacks signOutCallbacks) {
        
    }

    /**
     * Prefers packageName; with neither packageName nor componentName set it throws
     * NullPointerException.
     */
    @Override
    public final String getEndpointPackageName() {
        if (packageName != null) {
            return packageName;
        }
        if (componentName == null) {
            throw new NullPointerException("null reference");
        }
        return componentName.getPackageName();
    }

    @Override
    public final void disconnect() {
        if (Thread.currentThread() != handler.getLooper().getThread()) {
            throw new IllegalStateException("This method should only run on the NonGmsServiceBrokerClient's handler thread.");
        }
        try {
            // unbindService throws IllegalArgumentException when this connection is not
            // registered, for example when no bind happened; that case is ignored so state is
            // still cleared.
            context.unbindService(this);
        } catch (IllegalArgumentException e) {
            
        }
        // statusListener is not told about this disconnect.
        connecting = false;
        serviceBinder = null;
    }

    @Override
    public final void disconnectWithMessage(String reason) {
        if (Thread.currentThread() != handler.getLooper().getThread()) {
            throw new IllegalStateException("This method should only run on the NonGmsServiceBrokerClient's handler thread.");
        }
        connectionStatus = reason;
        disconnect();
    }

    @Override
    public final Feature[] getAvailableFeatures() {
        return new Feature[0];
    }

    @Override
    public final Set<Scope> getScopes() {
        return Collections.emptySet();
    }

    @Override
    public final boolean requiresSignIn() {
        return false;
    }

    @Override
    public final void getRemoteService(AccountAccessor accountAccessor, Set<Scope> set) {
        
    }

    @Override
    public final int getMinApkVersion() {
        return 0;
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return false;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // ServiceConnection callbacks arrive on the main thread, so the update is posted to keep
        // state changes on the handler's thread; statusListener then gets an empty Bundle.
        handler.post(() -> {
            connecting = false;
            serviceBinder = service;
            Bundle bundle = new Bundle();
            statusListener.onConnected(bundle);
        });
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Same hand-off as onServiceConnected; the binder is cleared and statusListener is told
        // the connection was suspended with cause 1.
        handler.post(() -> {
            connecting = false;
            serviceBinder = null;
            statusListener.onConnectionSuspended(1);
        });
    }

    public final void setMediaItemId(String ks) {
        mediaItemId = ks;
    }
}
