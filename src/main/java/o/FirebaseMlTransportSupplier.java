package o;

public final class FirebaseMlTransportSupplier implements InstanceProvider {
    public final EventTransportFactory factory;

    @Override
    public final Object RemoteActionCompatParcelizer() {
        EventTransportFactory factory = this.factory;
        // Queries the factory on every call with FIREBASE_ML_SDK, byte[] and
        // TransportEncoding.read("proto"); nothing is cached.
        return factory.onTransact("FIREBASE_ML_SDK", byte[].class, TransportEncoding.read("proto"), ByteArrayIdentityTransformer.INSTANCE);
    }

    public FirebaseMlTransportSupplier(EventTransportFactory factory) {
        this.factory = factory;
    }
}
