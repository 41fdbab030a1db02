package o;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.WrappedType;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

/**
 * Lazily computed value. withTransformer chains new controllers that share the same factory.
 */
public final class LazyWrappedKotlinType extends WrappedType {
    final Function0<KotlinType> supplier;
    private final StorageManager lazyValueFactory;
    private final NotNullLazyValue<KotlinType> lazyValue;

    public LazyWrappedKotlinType(StorageManager lazyValueFactory, Function0<? extends KotlinType> valueProducer) {
        ParameterChecks.checkNotNull(lazyValueFactory, "");
        ParameterChecks.checkNotNull(valueProducer, "");
        this.lazyValueFactory = lazyValueFactory;
        this.supplier = (Function0<KotlinType>) valueProducer;
        this.lazyValue = lazyValueFactory.createLazyValue((Function0) valueProducer);
    }

    @Override // o.WrappedValue
    public final KotlinType refine(KotlinTypeRefiner transformer) {
        ParameterChecks.checkNotNull(transformer, "");
        // The new controller's producer calls this instance's raw supplier, not its lazy value. So
        // a transform re-invokes the original producer.
        return new LazyWrappedKotlinType(this.lazyValueFactory, new ConvertingSupplier(transformer, this));
    }

    @Override // o.WrappedValue
    protected final KotlinType getDelegate() {
        return this.lazyValue.invoke();
    }

    @Override // o.WrappedValue
    public final boolean isComputed() {
        return this.lazyValue.isComputed();
    }
}
