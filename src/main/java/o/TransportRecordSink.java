package o;

import android.content.Context;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

/**
 * Sends telemetry records through one of two transports, chosen by the format in the settings.
 */
public final class TransportRecordSink implements RecordSink {
    private Provider optionalProvider;
    private final Provider provider;
    private final TransportSettings source;

    public TransportRecordSink(Context context, TransportSettings settings) {
        this.source = settings;
        CCTDestination destination = CCTDestination.INSTANCE;
        TransportRuntime.initialize(context);
        TransportFactory binder = TransportRuntime.getInstance().newFactory(destination);
        // The JSON transport is created only when the destination lists JSON as a supported
        // encoding.
        if (destination.getSupportedEncodings().contains(Encoding.of("json"))) {
            this.optionalProvider = new Lazy<>(new app.ModelPayloadProvider(binder));
        }
        this.provider = new Lazy<>(new MlSdkTransportProvider(binder));
    }

    static Event resolveMenu(TransportSettings settings, EncodedEvent record) {
        // Encodes using the configured format; the second encode argument is always false here.
        return Event.ofData(record.encode(settings.format(), false));
    }

    @Override
    public final void log(EncodedEvent record) {
        // Format 0 goes to the JSON transport. If that transport was never created, the record is
        // dropped without an error.
        if (this.source.format() == 0) {
            Provider optional = this.optionalProvider;
            if (optional != null) {
                ((Transport) optional.get()).send(resolveMenu(this.source, record));
            }
            return;
        }
        ((Transport) this.provider.get()).send(resolveMenu(this.source, record));
    }
}
