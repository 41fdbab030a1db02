/*
 * Supplies a data transport on demand for sending byte-array payloads encoded as proto.
 */
package o;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.TransportFactory;

public final class TransportProvider implements com.google.firebase.inject.Provider {
    public final TransportFactory transportFactory;

    public TransportProvider(TransportFactory transportFactory) {
        this.transportFactory = transportFactory;
    }

    @Override // o.Provider
    public final Object get() {
        TransportFactory transportFactory = this.transportFactory;
        // Each call asks the factory again under the fixed name, with PayloadTransformer.INSTANCE
        // as the payload transformer; this class caches no transport.
        return transportFactory.getTransport("FIREBASE_ML_SDK", byte[].class, Encoding.of("proto"), PayloadTransformer.INSTANCE);
    }
}
