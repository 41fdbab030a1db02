package o;

public final class MlSdkFetcher implements ValueProvider {
    public final EventTransportFactory client;

    /**
     * Each call asks the factory for a transport again; this class caches nothing.
     */
    @Override
    public final Object get() {
        return this.client.createTransport("FIREBASE_ML_SDK", byte[].class, PayloadEncoding.of("proto"), PayloadTransform.DEFAULT);
    }

    public MlSdkFetcher(EventTransportFactory factory) {
        this.client = factory;
    }
}
