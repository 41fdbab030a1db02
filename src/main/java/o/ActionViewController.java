package o;

import android.content.Context;

/**
 * Sends telemetry records through one of two transports, chosen by the format in the settings.
 */
public final class ActionViewController implements RecordSink {
    private ValueProvider optionalProvider;
    private final ValueProvider provider;
    private final TransportSettings source;

    public ActionViewController(Context context, TransportSettings settings) {
        this.source = settings;
        TransportDestination destination = TransportDestination.INSTANCE;
        TransportHost.initialize(context);
        EventTransportFactory binder = TransportHost.getInstance().newFactory(destination);
        // The JSON transport is created only when the destination lists JSON as a supported
        // encoding.
        if (destination.supportedEncodings().contains(PayloadEncoding.of("json"))) {
            this.optionalProvider = new ProviderWrapper<>(new JsonSdkFetcher(binder));
        }
        this.provider = new ProviderWrapper<>(new MlSdkFetcher(binder));
    }

    static TransportEvent resolveMenu(TransportSettings settings, TelemetryRecord record) {
        // Encodes using the configured format; the second encode argument is always false here.
        return TransportEvent.of(record.encode(settings.format(), false));
    }

    @Override
    public final void log(TelemetryRecord record) {
        // Format 0 goes to the JSON transport. If that transport was never created, the record is
        // dropped without an error.
        if (this.source.format() == 0) {
            ValueProvider optional = this.optionalProvider;
            if (optional != null) {
                ((EventTransport) optional.get()).send(resolveMenu(this.source, record));
            }
            return;
        }
        ((EventTransport) this.provider.get()).send(resolveMenu(this.source, record));
    }
}
