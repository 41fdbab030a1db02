package o;

/**
 * Computes its Resolvable through a lazy provider built by the given factory.
 */
public final class DeferredValue extends DeferredBase
{
    private final LazyProvider<Resolvable> provider;
    
    @Override
    protected final Resolvable compute() {
        return this.provider.invoke();
    }
    
    /**
     * The byte parameter only separates this overload from the public one. The default lazy mode
     * is used.
     */
    private DeferredValue(final ValueSupplier valueSupplier, final byte b) {
        this(checkFactory(LazyModes.DEFAULT), valueSupplier);
    }
    
    public DeferredValue(final LazyFactory lazyFactory, final ValueSupplier<? extends Resolvable> valueSupplier) {
        super();
        Checks.checkParameter(lazyFactory, "");
        Checks.checkParameter(valueSupplier, "");
        // The supplier is wrapped so that a nested DeferredBase result is resolved before it is
        // returned.
        this.provider = lazyFactory.create((ValueSupplier)new DeferredValueSupplier(valueSupplier));
    }
    
    /**
     * Checks the supplier first, then uses LazyModes.DEFAULT.
     */
    public DeferredValue(final ValueSupplier<? extends Resolvable> valueSupplier) {
        this(checkSupplier(valueSupplier), (byte)0);
    }
    
    private static LazyFactory checkFactory(final LazyFactory lazyFactory) {
        Checks.checkValue(lazyFactory, "");
        return lazyFactory;
    }
    
    private static ValueSupplier<? extends Resolvable> checkSupplier(final ValueSupplier<? extends Resolvable> valueSupplier) {
        Checks.checkParameter(valueSupplier, "");
        return valueSupplier;
    }
}
