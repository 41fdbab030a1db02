package o;

/**
 * Producer that applies a transformer to the owner's raw supplier result on every invoke.
 */
final class ConvertingSupplier extends LambdaBase implements ValueProducer {
    private ValueTransformer transformer;
    private LazyMotionController owner;

    ConvertingSupplier(ValueTransformer valueTransformer, LazyMotionController lazyMotionController) {
        super(0);
        this.transformer = valueTransformer;
        this.owner = lazyMotionController;
    }

    @Override // o.ValueProducer
    public final Object invoke() {
        return this.transformer.transform(this.owner.supplier.invoke());
    }
}
