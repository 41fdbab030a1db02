package o;

/**
 * Base for installers that run against a client of type A. install must complete the given source
 * with the result.
 */
public abstract class ContentInstaller<A extends ServiceApi.Client, L> {
    private final ListenerStore.Key<L> holder;

    protected abstract void install(A client, CompletionSource<Boolean> completion);

    public ListenerStore.Key<L> getHolder() {
        return this.holder;
    }

    protected ContentInstaller(ListenerStore.Key<L> holder) {
        this.holder = holder;
    }
}
