package o;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Base for installers that run against a client of type A. install must complete the given source
 * with the result.
 */
public abstract class UnregisterListenerMethod<A extends Api.AnyClient, L> {
    private final ListenerHolder.ListenerKey<L> holder;

    protected abstract void install(A client, TaskCompletionSource<Boolean> completion);

    public ListenerHolder.ListenerKey<L> getHolder() {
        return this.holder;
    }

    protected UnregisterListenerMethod(ListenerHolder.ListenerKey<L> holder) {
        this.holder = holder;
    }
}
