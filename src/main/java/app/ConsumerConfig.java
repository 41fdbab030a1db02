/*
 * Holds mutable listener, handle, result and connection fields on an abstract base; the nested
 * Empty subclass provides one shared instance with all fields left unset.
 */
package app;

public abstract class ConsumerConfig {
    public Cancellable.Handle cancellable;
    public Callbacks.Listener callback;
    ResultReceiver.Source source;
    Results.Holder result;
    ParcelableVolumeInfo.Connection connected;
    public Boolean connectionFailed;
    public Callbacks.Listener transactor;
    public Boolean enabled;

    protected ConsumerConfig() {
    }

    static final class Empty
            extends ConsumerConfig {
        static final Empty INSTANCE = new ConsumerConfig.Empty();

        private Empty() {
        }
    }

}
