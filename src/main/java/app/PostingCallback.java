package app;

/**
 * Callback that defers its work to the owner's view handler instead of running inline.
 */
final class PostingCallback implements CallbackRegistry.Callback {
    final ViewOwner owner;

    PostingCallback(ViewOwner owner) {
        this.owner = owner;
    }

    // Re-dispatches the callback through the handler of the owner's view.
    @Override
    public final void onCallback() {
        ViewHandlers.handlerOf(this.owner.view).post(new CallbackRunnable(this));
    }
}
