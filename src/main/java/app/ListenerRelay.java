package app;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.moduleinstall.InstallStatusListener;

/**
 * Hands module install status events to the listener a ListenerHolder keeps.
 */
final class ListenerRelay {
    private final ListenerHolder<InstallStatusListener> holder;

    ListenerRelay(ListenerHolder<InstallStatusListener> holder) {
        this.holder = holder;
    }

    final void dispatch(StatusUpdateEvent event) {
        this.holder.notifyListener(event);
    }
}
