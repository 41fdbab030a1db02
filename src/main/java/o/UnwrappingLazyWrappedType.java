package o;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.WrappedType;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

/**
 * Computes its Resolvable through a lazy provider built by the given factory.
 */
public final class UnwrappingLazyWrappedType extends WrappedType
{
    private final NotNullLazyValue<KotlinType> provider;
    
    @Override
    protected final KotlinType getDelegate() {
        return this.provider.invoke();
    }
    
    /**
     * The byte parameter only separates this overload from the public one. The default lazy mode
     * is used.
     */
    private UnwrappingLazyWrappedType(final Function0 valueSupplier, final byte b) {
        this(checkFactory(LockBasedStorageManager.NO_LOCKS), valueSupplier);
    }
    
    public UnwrappingLazyWrappedType(final StorageManager lazyFactory, final Function0<? extends KotlinType> valueSupplier) {
        super();
        Checks.checkParameter(lazyFactory, "");
        Checks.checkParameter(valueSupplier, "");
        // The supplier is wrapped so that a nested DeferredBase result is resolved before it is
        // returned.
        this.provider = lazyFactory.createLazyValue(new DeferredValueSupplier(valueSupplier));
    }
    
    /**
     * Checks the supplier first, then uses LockBasedStorageManager.NO_LOCKS.
     */
    public UnwrappingLazyWrappedType(final Function0<? extends KotlinType> valueSupplier) {
        this(checkSupplier(valueSupplier), (byte)0);
    }
    
    private static StorageManager checkFactory(final StorageManager lazyFactory) {
        Checks.checkValue(lazyFactory, "");
        return lazyFactory;
    }
    
    private static Function0<? extends KotlinType> checkSupplier(final Function0<? extends KotlinType> valueSupplier) {
        Checks.checkParameter(valueSupplier, "");
        return valueSupplier;
    }

    @Override
    public final KotlinType refine(final KotlinTypeRefiner kotlinTypeRefiner) {
        return kotlinTypeRefiner.refineType(getDelegate());
    }
}
