package o;

public class IniBuilder extends BundleCompatApi18Impl {
    private Ini source;

    @Override
    final AppOpsManagerCompatApi19Impl getOptions() {
        return this.source.onTransact;
    }

    @Override
    final SectionStore getStorage() {
        return this.source;
    }

    public static IniBuilder create(Ini source) {
        // Built through the factory, not a constructor; source is assigned only here, and
        // asInterface dereferences it.
        IniBuilder data = CoreComponentFactoryCompatWrapped.read(IniBuilder.class);
        data.source = source;
        return data;
    }
}
