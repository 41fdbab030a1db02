package o;

public class putExtraData extends BundleCompatApi18Impl {
    private permissionToOp source;

    @Override
    final AppOpsManagerCompatApi19Impl getOptions() {
        return this.source.onTransact;
    }

    @Override
    final SectionStore getStorage() {
        return this.source;
    }

    public static putExtraData create(permissionToOp source) {
        // Built through the factory, not a constructor; source is assigned only here, and
        // asInterface dereferences it.
        putExtraData data = CoreComponentFactoryCompatWrapped.read(putExtraData.class);
        data.source = source;
        return data;
    }
}
