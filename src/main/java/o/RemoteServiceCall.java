/*
 * Holds a listener and a request; accept casts client to ServiceClient and its service to
 * RemoteService, then executes the request with a ListenerCallback joining the listener and
 * completion, which must be a CompletionSource.
 */
package o;

public final class RemoteServiceCall implements ClientCall {
    public final ResultListener listener;
    public final CallRequest request;

    public RemoteServiceCall(ResultListener listener, CallRequest request) {
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final void accept(Object client, Object completion) {
        ResultListener resultListener = this.listener;
        ((RemoteService) ((ServiceClient) client).getService()).execute(new ListenerCallback(resultListener, (CompletionSource) completion), this.request);
    }
}
