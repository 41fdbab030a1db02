package o;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

/**
 * Every callback throws UnsupportedOperationException. Subclasses must override each one they
 * expect to receive.
 */
public class localeManagerGetApplicationLocales extends cleanupAutoManagers {
    @Override
    public void asBinder(Status status, ModuleInstallIntentResponse moduleInstallIntentResponse) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void RemoteActionCompatParcelizer(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void asBinder(Status status, ModuleInstallResponse moduleInstallResponse) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void asInterface(Status status, ModuleAvailabilityResponse moduleAvailabilityResponse) {
        throw new UnsupportedOperationException();
    }
}
