/*
 * Android service that owns one ServiceHost for its lifetime and gives itself to bound clients
 * through a local binder. onCreate builds the host, attaches a ConnectionHandlerImpl and starts
 * AppCenter analytics while a static flag is clear. It then launches a coroutine running
 * ConnectedTracksLoader, with errors routed to ErrorCallback. onDestroy decrements the
 * live-service counter, resets ConnectionState and reports the destruction to the platform. It
 * also closes every registered connection and waits on all the closes together.
 */
package app;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.microsoft.appcenter.analytics.Analytics;
import com.belrivio.core.shared.platform.Platform;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import com.microsoft.appcenter.AppCenter;
import o.*;
import o.AwaitCompletionCoroutine;

public final class ConnectionService extends Service {
    /**
     * Assigned in onCreate and null until then, so onDestroy checks it before tearing anything
     * down.
     */
    public ServiceHost connectionManager;

    /**
     * Returned from onBind; because it is a plain Binder, clients in the same process call
     * getService to reach this instance directly.
     */
    public final class LocalBinder extends Binder {
        public LocalBinder() {
        }

        public ConnectionService getService() {
            return ConnectionService.this;
        }
    }

    public ServiceHost getManager() {
        return connectionManager;
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override // android.app.Service
    public final void onCreate() {
        Application applicationContext = getApplication();
        NullChecks.checkNotNullValue(applicationContext, "");
        ServiceHost connectionManager = new ServiceHost(applicationContext, this);
        this.connectionManager = connectionManager;
        // counts the live services; more than one at the same time is reported
        if (++ServiceHost.counter > 1) {
            Platform platform = Platform.INSTANCE;
            Platform.onTransact().onTransact(new ConnectionServiceException("Multiple Services created at same time"));
        }
        ServiceHost connectionManager2 = connectionManager;
        Context applicationContext2 = connectionManager2.application.getApplicationContext();
        NullChecks.checkNotNullValue(applicationContext2, "");
        // The handler is built from the application context and the host, and it is stored on the
        // host before the loader is launched.
        ConnectionHandlerImpl handler = new ConnectionHandlerImpl(applicationContext2, connectionManager2);
        NullChecks.checkNotNullArgument(handler, "");
        connectionManager2.handler = handler;
        // The static flag is set before AppCenter starts, so a later onCreate in the same process
        // skips the start.
        if (!ServiceHost.flag) {
            ServiceHost.flag = true;
            AppCenter.start(connectionManager2.application, "APP_CENTER_APP_SECRET", Analytics.class);
        }
        // The coroutine launched on this promise's scope gets ErrorCallback for the host as its
        // error callback.
        final Promise promise = new Promise<>(null, new ConnectedTracksLoader(connectionManager2));
        Function1<Throwable, Unit> errorCallback = new ErrorCallback(connectionManager2);
        NullChecks.checkNotNullArgument(errorCallback, "");
        CoroutineLauncher.launch(promise.scope, new NotifyErrorCoroutine(promise, errorCallback, null));
    }

    @Override // android.app.Service
    public final void onDestroy() {
        ConnectionService connectionService = this;
        ServiceHost connectionManager = connectionService.connectionManager;
        // Skips all teardown if onCreate never assigned the host.
        if (connectionManager != null) {
            if (connectionManager == null) {
                NullChecks.throwUninitialized("");
            }
            // Balances the increment in onCreate, so the check for more than one service counts
            // only live ones.
            ServiceHost.counter--;
            ConnectionState state = ConnectionState.INSTANCE;
            ConnectionState.reset();
            Platform platform = Platform.INSTANCE;
            Platform.onTransact().asBinder("CONNECTION_MANAGER_DESTROYED", null);
            Promise.Companion companion = Promise.Companion;
            Iterable<ManagedConnection> connections = (Iterable<ManagedConnection>) connectionManager.getRegistry().getAll();
            // Capacity hint: the size of the connection collection when known, else 10.
            Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(connections, 10));
            for (ManagedConnection connection : connections) {
                collection.add(ManagedConnection.closeAsync(connection));
            }
            // Combines every close promise into one, which the coroutine awaits with
            // RunAndCatchCallback as its callback.
            final Promise promise = Promise.Companion.all(collection);
            Function1 errorCallback = new RunAndCatchCallback(connectionManager);
            NullChecks.checkNotNullArgument(errorCallback, "");
            CoroutineLauncher.launch(promise.scope, new AwaitCompletionCoroutine(promise, errorCallback, null));
        }
    }
}
