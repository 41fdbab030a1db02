package o;

/**
 * Lazily computed value. withTransformer chains new controllers that share the same factory.
 */
public final class LazyMotionController extends WrappedValue {
    final ValueProducer<ValueType> supplier;
    private final LazyValueFactory lazyValueFactory;
    private final LazyValue<ValueType> lazyValue;

    public LazyMotionController(LazyValueFactory lazyValueFactory, ValueProducer<? extends ValueType> valueProducer) {
        ParameterChecks.checkNotNull(lazyValueFactory, "");
        ParameterChecks.checkNotNull(valueProducer, "");
        this.lazyValueFactory = lazyValueFactory;
        this.supplier = (ValueProducer<ValueType>) valueProducer;
        this.lazyValue = lazyValueFactory.createLazyValue((ValueProducer) valueProducer);
    }

    @Override // o.WrappedValue
    public final ValueType withTransformer(ValueTransformer transformer) {
        ParameterChecks.checkNotNull(transformer, "");
        // The new controller's producer calls this instance's raw supplier, not its lazy value. So
        // a transform re-invokes the original producer.
        return new LazyMotionController(this.lazyValueFactory, new ConvertingSupplier(transformer, this));
    }

    @Override // o.WrappedValue
    protected final ValueType computeValue() {
        return this.lazyValue.invoke();
    }

    @Override // o.WrappedValue
    public final boolean isComputed() {
        return this.lazyValue.isComputed();
    }
}
