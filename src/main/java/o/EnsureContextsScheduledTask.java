package o;

final class EnsureContextsScheduledTask implements getIcon.read {
    private final TransportWorkInitializer holder;

    /**
     * Passes every item of holder.items to holder.sink.read with 1, then returns null.
     */
    @Override
    public final Object asBinder() {
        TransportWorkInitializer target = this.holder;
        for (EventTransportContext item : target.items.asInterface()) {
            target.sink.read(item, 1);
        }
        return null;
    }

    EnsureContextsScheduledTask(TransportWorkInitializer holder) {
        this.holder = holder;
    }
}
