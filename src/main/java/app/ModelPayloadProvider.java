/*
 * Supplies a transport for the "FIREBASE_ML_SDK" backend that sends byte-array payloads as JSON,
 * converted by PayloadTransformer.
 */
package app;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.TransportFactory;
import o.PayloadTransformer;

public final class ModelPayloadProvider implements com.google.firebase.inject.Provider {
    public final TransportFactory transports;

    public ModelPayloadProvider(TransportFactory transports) {
        this.transports = transports;
    }

    @Override // app.StateEvent
    public final Object get() {
        // Each call asks the factory again, because this class caches nothing.
        return this.transports.getTransport("FIREBASE_ML_SDK", byte[].class, Encoding.of("json"), PayloadTransformer.INSTANCE);
    }
}
