/*
 * Kotlin zero-argument lambda that calls the owner's supplier and passes the result through a
 * KotlinTypeRefiner, so the owner receives a refined type each time it is invoked.
 */
package o;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

final class ConvertingSupplier extends Lambda implements Function0 {
    private KotlinTypeRefiner transformer;
    private LazyWrappedKotlinType owner;

    ConvertingSupplier(KotlinTypeRefiner valueTransformer, LazyWrappedKotlinType lazyMotionController) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.transformer = valueTransformer;
        this.owner = lazyMotionController;
    }

    @Override // o.Function0
    public final Object invoke() {
        return this.transformer.refineType(this.owner.supplier.invoke());
    }
}
