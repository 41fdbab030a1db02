/*
 * Wraps an OptionsListener in a SubscriptionCallbacks proxy, returned as Object, so that
 * MediaBrowser subscription results carrying an options Bundle reach onChildrenLoaded2 and
 * onError2. Each callback first passes the options to MediaSessionCompat.bD_, then hands the
 * parent id and bundle on unchanged.
 */
package o;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.List;

public class SubscriptionCallbacksWithOptions {
    public static Object createCallback(OptionsListener callback) {
        return new CallbackWrapper<>(callback);
    }

    /**
     * The type bound T extends OptionsListener is what makes casting the stored listener to
     * OptionsListener hold.
     */
    static class CallbackWrapper<T extends OptionsListener> extends SubscriptionCallbacks.Proxy<T> {
        CallbackWrapper(T callback) {
            super(callback);
        }

        @Override
        public void onChildrenLoaded(String parentId, List<MediaBrowser.MediaItem> children, Bundle options) {
            MediaSessionCompat.bD_(options);
            ((OptionsListener) this.listener).onChildrenLoaded2(parentId, children, options);
        }

        @Override
        public void onError(String parentId, Bundle options) {
            MediaSessionCompat.bD_(options);
            ((OptionsListener) this.listener).onError2(parentId, options);
        }
    }

    public interface OptionsListener extends SubscriptionCallbacks.Listener {
        void onChildrenLoaded2(String parentId, List<?> children, Bundle options);

        void onError2(String parentId, Bundle options);
    }
}
