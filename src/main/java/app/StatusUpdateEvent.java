package app;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.moduleinstall.InstallStatusListener;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

/**
 * One status update, delivered to the install listener.
 */
final class StatusUpdateEvent implements ListenerHolder.Notifier<InstallStatusListener> {
    final Object source;
    final ModuleInstallStatusUpdate update;

    StatusUpdateEvent(Object source, ModuleInstallStatusUpdate update) {
        this.source = source;
        this.update = update;
    }

    @Override
    public final void notifyListener(InstallStatusListener listener) {
        listener.onInstallStatusUpdated(this.update);
    }

    @Override
    public final void onNotifyListenerFailed() {
    }
}
