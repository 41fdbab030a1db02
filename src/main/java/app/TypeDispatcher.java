/*
 * Sends encoded ML usage events to the CCT destination through the data transport runtime. The
 * constructor initializes the runtime and wraps two transports in Lazy, so each is built only on
 * first use. log chooses a transport from the settings' format. Format 0 goes to the JSON
 * transport and is silently dropped when that transport was never created. Any other format goes
 * to the primary transport.
 */
package app;

import android.content.Context;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;
import o.EncodedEvent;
import o.RecordSink;
import o.TransportSettings;

public final class TypeDispatcher implements RecordSink {
    private final TransportSettings type;
    private final Provider primary;
    private Provider legacy;

    public TypeDispatcher(Context context, TransportSettings type) {
        this.type = type;
        CCTDestination destination = CCTDestination.INSTANCE;
        // Must run before getInstance, which needs the runtime to be set up.
        TransportRuntime.initialize(context);
        TransportFactory maker = TransportRuntime.getInstance().newFactory(destination);
        // The JSON transport is only set up when the destination accepts JSON.
        if (destination.getSupportedEncodings().contains(Encoding.of("json"))) {
            this.legacy = new Lazy<>(new ModelPayloadProvider(maker));
        }
        this.primary = new Lazy<>(new o.MlSdkTransportProvider(maker));
    }

    @Override
    public final void log(EncodedEvent record) {
        if (type.format() == 0) {
            if (legacy != null) {
                ((Transport) legacy.get())
                        .send(makeResult(type, record));
            }
            return;
        }
        ((Transport) primary.get())
                .send(makeResult(type, record));
    }

    /**
     * The record's code sets the event kind: a nonzero code gives a data event and zero gives a
     * telemetry event. Both encode the payload with the format number and false.
     */
    static Event makeResult(TransportSettings type,
                                 EncodedEvent adapter) {
        int source = type.format();
        int rtt = adapter.getCode();
        if (rtt != 0) {
            return Event.ofData(adapter.encode(source, false));
        }
        return Event.ofTelemetry(adapter.encode(source, false));
    }
}
