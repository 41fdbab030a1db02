package o;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.WrappedType;

/**
 * Unwraps one level. If the supplier returns a WrappedType, its resolved value is returned
 * instead.
 */
final class DeferredValueSupplier extends Lambda implements Function0
{
    private Function0<KotlinType> delegate;
    
    @Override
    public final Object invoke() {
        final KotlinType resolvable = this.delegate.invoke();
        return (resolvable instanceof WrappedType) ? ((WrappedType)resolvable).unwrap() : resolvable;
    }
    
    DeferredValueSupplier(final Function0<? extends KotlinType> valueSupplier) {
        // Arity 0, because invoke takes no arguments.
        super(0);
        this.delegate = (Function0<KotlinType>)valueSupplier;
    }
}
