/*
 * Sends module install requests through an API descriptor that is built once in the static block
 * and shared by every instance. installModules turns the request into a feature request and then
 * takes one of three paths. An empty feature list returns an already finished task. A request with
 * a listener registers that listener and continues with the result taken from a shared reference.
 * Any other request is sent as a single read call. The urgent flag decides, on both call paths,
 * whether missing features are resolved automatically.
 */
package app;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ModuleInstallApiClient extends ApiWrapper implements InstallClient {
    public static final int apiVersion = 0;
    private static final ApiDescriptor API;
    private static final ApiDescriptor.ClientKey clientKey;
    private static final ApiDescriptor.ClientBuilder clientBuilder;

    @Override
    public final PendingTask<ModuleInstallResponse> installModules(InstallRequest installRequest) {
        final ApiFeatureRequest featureRequest = ApiFeatureRequest.RemoteActionCompatParcelizer(installRequest);
        final InstallListener listener = installRequest.getListener();
        final Executor executor = installRequest.getListenerExecutor();
        final boolean urgent = installRequest.isUrgent();
        // Nothing to install: report success at once.
        if (featureRequest.onTransact().isEmpty()) {
            return TaskUtils.withResult(new ModuleInstallResponse(0));
        }
        if (listener != null) {
            Checks.checkNotNull(listener);
            // Without an executor the handle comes from the client's own createListenerHandle;
            // with one, the handle is built for that executor.
            final ListenerHandle handle = executor == null ? createListenerHandle(listener, "InstallStatusListener") : ListenerHandles.create(listener, executor, "InstallStatusListener");
            // Shared by RegisterCall and the ReferenceResult continuation that runs once
            // registration succeeds.
            final AtomicReference atomicReference = new AtomicReference();
            ListenerRelay relay = new ListenerRelay(handle);
            RegisterCall registerCall = new RegisterCall(this, atomicReference, listener, featureRequest, relay);
            UnregisterCall unregisterCall = new UnregisterCall(this, relay);
            Registration.Builder registration = Registration.builder();
            registration.withHolder(handle);
            registration.withFeatures(InstallFeatures.MODULE_INSTALL);
            registration.withAutoResolveMissingFeatures(urgent);
            registration.withRegisterCall(registerCall);
            registration.withUnregisterCall(unregisterCall);
            // The listener path uses method key 27305, while the plain call below uses 27304.
            registration.withMethodKey(27305);
            return registerEventListener(registration.build()).onSuccessTask(new ReferenceResult(atomicReference));
        }
        ApiCall.Builder callBuilder = ApiCall.builder();
        callBuilder.setFeatures(new Feature[]{InstallFeatures.MODULE_INSTALL});
        callBuilder.setAutoResolveMissingFeatures(urgent);
        callBuilder.setMethodKey(27304);
        callBuilder.setCall(new InstallCall(this, featureRequest));
        return doRead(callBuilder.build());
    }

    static {
        // The key and builder are created before the descriptor because its constructor takes
        // both.
        clientKey = new ApiDescriptor.ClientKey<>();
        clientBuilder = new ModuleInstallClientBuilder();
        API = new ApiDescriptor<>("ModuleInstall.API", clientBuilder, clientKey);
    }

    public ModuleInstallApiClient(Context context) {
        super(context, API, ApiDescriptor.Options.NONE, ApiWrapper.Settings.DEFAULTS);
    }
}
