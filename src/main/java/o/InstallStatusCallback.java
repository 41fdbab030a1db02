/*
 * Receives a module-install result. It stores any non-null response in the shared AtomicReference,
 * completes the result sink with the status, and then unregisters the listener from the registry,
 * except in the case where the install is still in progress per the asBinder checks.
 */
package o;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import java.util.concurrent.atomic.AtomicReference;

final class InstallStatusCallback extends InstallCallbackBase {
    final ListenerRegistry panel;
    final AtomicReference reference;
    final ResultSink mode;
    final InstallListener impl;

    InstallStatusCallback(ListenerRegistry registry, AtomicReference atomicReference, ResultSink sink, InstallListener listener) {
        super();
        this.panel = registry;
        this.reference = atomicReference;
        this.mode = sink;
        this.impl = listener;
    }

    @Override
    public final void onInstallResult(Status status, ModuleInstallResponse moduleInstallResponse) {
        if (moduleInstallResponse != null) {
            this.reference.set(moduleInstallResponse);
        }
        TaskResults.complete(status, null, this.mode);
        // Returns early, keeping the listener registered, only when status.asBinder() is true and
        // the response is null or its asBinder() is false.
        if (status.asBinder() && (moduleInstallResponse == null || !moduleInstallResponse.asBinder())) {
            return;
        }
        this.panel.unregister(ListenerKeys.keyFor(this.impl, "InstallStatusListener"), 27306);
    }
}
