package o;

public final class FirebaseMlTransportSupplier implements DropDownListViewGateKeeperDrawable {
    public final PluralsRes factory;

    @Override
    public final Object RemoteActionCompatParcelizer() {
        PluralsRes factory = this.factory;
        // Queries the factory on every call with FIREBASE_ML_SDK, byte[] and
        // NonUiContext.read("proto"); nothing is cached.
        return factory.onTransact("FIREBASE_ML_SDK", byte[].class, NonUiContext.read("proto"), ByteArrayIdentityTransformer.read);
    }

    public FirebaseMlTransportSupplier(PluralsRes factory) {
        this.factory = factory;
    }
}
