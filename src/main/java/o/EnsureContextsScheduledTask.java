package o;

final class EnsureContextsScheduledTask implements getIcon.read {
    private final TransportWorkInitializer holder;

    /**
     * Passes every item of holder.asInterface to holder.onTransact.read with 1, then returns null.
     */
    @Override
    public final Object asBinder() {
        TransportWorkInitializer target = this.holder;
        for (EventTransportContext item : target.asInterface.asInterface()) {
            target.onTransact.read(item, 1);
        }
        return null;
    }

    EnsureContextsScheduledTask(TransportWorkInitializer holder) {
        this.holder = holder;
    }
}
