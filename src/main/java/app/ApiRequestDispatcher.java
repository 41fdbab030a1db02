/*
 * Sends one stored feature request through a client's service when the call is run.
 */
package app;

import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

public final class ApiRequestDispatcher implements ClientRemoteCall {
    public final ApiCallbackHolder callbacks;
    public final ApiFeatureRequest request;

    public ApiRequestDispatcher(ApiCallbackHolder callbacks, ApiFeatureRequest apiFeatureRequest) {
        this.callbacks = callbacks;
        this.request = apiFeatureRequest;
    }

    /**
     * Both arguments are cast without checks, so a wrong client or completion type throws
     * ClassCastException; the new callback wraps the holder and the completion.
     */
    @Override
    public final void accept(Object client, Object completion) {
        ((FeatureRequestService) ((ServiceClient) client).getService()).sendFeatureRequest(new FeatureRequestCallback(this.callbacks, (CompletionSource) completion), this.request, null);
    }
}
