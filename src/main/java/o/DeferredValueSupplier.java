package o;

/**
 * Unwraps one level. If the supplier returns a DeferredBase, its resolved value is returned
 * instead.
 */
final class DeferredValueSupplier extends ArityLambda implements ValueSupplier
{
    private ValueSupplier<Resolvable> delegate;
    
    @Override
    public final Object invoke() {
        final Resolvable resolvable = this.delegate.invoke();
        return (resolvable instanceof DeferredBase) ? ((DeferredBase)resolvable).resolve() : resolvable;
    }
    
    DeferredValueSupplier(final ValueSupplier<? extends Resolvable> valueSupplier) {
        // Arity 0, because invoke takes no arguments.
        super(0);
        this.delegate = (ValueSupplier<Resolvable>)valueSupplier;
    }
}
