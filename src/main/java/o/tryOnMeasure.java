package o;

public final class tryOnMeasure implements DropDownListViewGateKeeperDrawable {
    public final PluralsRes factory;

    @Override
    public final Object RemoteActionCompatParcelizer() {
        PluralsRes factory = this.factory;
        // Queries the factory on every call with FIREBASE_ML_SDK, byte[] and
        // NonUiContext.read("proto"); nothing is cached.
        return factory.onTransact("FIREBASE_ML_SDK", byte[].class, NonUiContext.read("proto"), getCustomSelectionActionModeCallback.read);
    }

    public tryOnMeasure(PluralsRes factory) {
        this.factory = factory;
    }
}
