/*
 * Wraps the framework MediaBrowser API behind static helpers that take and return plain Object,
 * casting to the real framework types inside. The wrapper classes adapt the framework's abstract
 * callbacks to the ConnectionCallbacks and SubscriptionCallbacks interfaces by forwarding each
 * event unchanged. The expected order is: createConnectionCallback, pass its result to
 * createBrowser, then connect. The other browser helpers then read the connected browser, and
 * disconnect ends the session.
 */
package o;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;

import java.util.List;

public class MediaBrowserHelper {
    public static Object createConnectionCallback(ConnectionCallbacks connectionCallbacks) {
        return new ConnectionCallbackWrapper<>(connectionCallbacks);
    }

    public static Object createBrowser(Context context, ComponentName componentName, Object obj, Bundle bundle) {
        // obj must be the object returned by createConnectionCallback; any other type fails the
        // cast with ClassCastException.
        return new MediaBrowser(context, componentName, (MediaBrowser.ConnectionCallback) obj, bundle);
    }

    /**
     * Each Object parameter of the browser helpers from here on must be a MediaBrowser from
     * createBrowser; otherwise the cast throws ClassCastException.
     */
    public static void connect(Object obj) {
        ((MediaBrowser) obj).connect();
    }

    public static void disconnect(Object obj) {
        ((MediaBrowser) obj).disconnect();
    }

    public static Bundle getExtras2(Object obj) {
        return ((MediaBrowser) obj).getExtras();
    }

    public static Object getSessionToken(Object obj) {
        return ((MediaBrowser) obj).getSessionToken();
    }

    public static Object createSubscriptionCallback(SubscriptionCallbacks subscriptionCallbacks) {
        return new SubscriptionCallbackWrapper<>(subscriptionCallbacks);
    }

    public static class MediaItemHelper {
        public static int getFlags(Object obj) {
            return ((MediaBrowser.MediaItem) obj).getFlags();
        }

        public static Object getDescription(Object obj) {
            return ((MediaBrowser.MediaItem) obj).getDescription();
        }
    }

    static class ConnectionCallbackWrapper<T extends ConnectionCallbacks> extends MediaBrowser.ConnectionCallback {
        protected final T callback;

        public ConnectionCallbackWrapper(T t) {
            this.callback = t;
        }

        @Override
        public void onConnected() {
            this.callback.onConnected();
        }

        @Override
        public void onConnectionSuspended() {
            this.callback.onConnectionSuspended();
        }

        @Override
        public void onConnectionFailed() {
            this.callback.onConnectionFailed();
        }
    }

    static class SubscriptionCallbackWrapper<T extends SubscriptionCallbacks> extends MediaBrowser.SubscriptionCallback {
        protected final T callback;

        public SubscriptionCallbackWrapper(T t) {
            this.callback = t;
        }

        @Override
        public void onChildrenLoaded(String str, List<MediaBrowser.MediaItem> list) {
            // The framework's typed item list is passed on unchanged as a List<?>, so callbacks
            // receive MediaBrowser.MediaItem objects, which they read through MediaItemHelper.
            this.callback.onChildrenLoaded(str, list);
        }

        @Override
        public void onError(String str) {
            this.callback.onError(str);
        }
    }

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionFailed();

        void onConnectionSuspended();
    }

    public interface SubscriptionCallbacks {
        void onChildrenLoaded(String str, List<?> list);

        void onError(String str);
    }
}
