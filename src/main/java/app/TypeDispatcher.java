package app;

import android.content.Context;

public final class TypeDispatcher implements ReportSender {
    private final ReportConfig type;
    private final LazyValue primary;
    private LazyValue legacy;

    public TypeDispatcher(Context context, ReportConfig type) {
        this.type = type;
        ReportDestination destination = ReportDestination.INSTANCE;
        TransportHub.init(context);
        TransportMaker maker = TransportHub.getInstance().factoryFor(destination);
        // The JSON transport is only set up when the destination accepts JSON.
        if (destination.supportedFormats().contains(DataFormat.of("json"))) {
            this.legacy = new CachedLazy<>(new JsonTransportSupplier(maker));
        }
        this.primary = new CachedLazy<>(new DefaultTransportSupplier(maker));
    }

    @Override
    public final void send(ReportRecord record) {
        // Mode 0 goes only to the JSON transport and is dropped without error when the destination
        // does not accept JSON; every other mode uses the primary transport.
        if (type.getMode() == 0) {
            if (legacy != null) {
                ((ReportTransport) legacy.get())
                        .deliver(makeResult(type, record));
            }
            return;
        }
        ((ReportTransport) primary.get())
                .deliver(makeResult(type, record));
    }

    static ReportEvent makeResult(ReportConfig type,
                                 ReportRecord adapter) {
        int source = type.getMode();
        int rtt = adapter.getFlag();
        // Any nonzero flag makes the event flagged; the config's mode is passed into the payload
        // as its source.
        if (rtt != 0) {
            return ReportEvent.ofFlagged(adapter.toPayload(source, false));
        }
        return ReportEvent.ofStandard(adapter.toPayload(source, false));
    }
}
