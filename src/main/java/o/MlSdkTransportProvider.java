package o;

public final class MlSdkTransportProvider implements com.google.firebase.inject.Provider {
    public final com.google.android.datatransport.TransportFactory client;

    /**
     * Each call asks the factory for a transport again; this class caches nothing.
     */
    @Override
    public final Object get() {
        return this.client.getTransport("FIREBASE_ML_SDK", byte[].class, com.google.android.datatransport.Encoding.of("proto"), PayloadTransformer.INSTANCE);
    }

    public MlSdkTransportProvider(com.google.android.datatransport.TransportFactory factory) {
        this.client = factory;
    }
}
