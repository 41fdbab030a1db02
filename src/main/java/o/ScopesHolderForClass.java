package o;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

/**
 * Pairs a stored refiner with a function; the function runs on that refiner only inside the lazy
 * value made by the factory.
 */
public final class ScopesHolderForClass<T extends MemberScope> {
    public static final Factory Companion = new Factory((byte) 0);
    private final OneArgFunction<KotlinTypeRefiner, T> cc;
    private final NotNullLazyValue set;
    private final ClassDescriptor lambda;
    private static KProperty<Object>[] PROPERTIES = new KProperty[]{
            (KProperty) Reflection.property1((PropertyReference1)new PropertyReference1Impl(
                    (KDeclarationContainer) KotlinReflection.getDeclarationContainer(ScopesHolderForClass.class), "scopeForOwnerModule",
                    "getScopeForOwnerModule()Lorg/jetbrains/kotlin/resolve/scopes/MemberScope;"))};
    private final KotlinTypeRefiner draw;

    private ScopesHolderForClass(final ClassDescriptor lambda, final StorageManager factory,
                    final OneArgFunction<? super KotlinTypeRefiner, ? extends T> cc, final KotlinTypeRefiner draw) {
        super();
        this.lambda = lambda;
        // This unchecked cast is sound: the function is only ever passed a KotlinTypeRefiner, and its
        // result is only read as T.
        this.cc = (OneArgFunction<KotlinTypeRefiner, T>) (OneArgFunction) cc;
        this.draw = draw;
        // Builds the value from the stored refiner when the lazy value is first requested
       final class LocalInvoker extends KotlinLambda implements NoArgFunction{
private ScopesHolderForClass<T> barrier;

@Override
public final Object invoke() {
    return ScopesHolderForClass.getCc(this.barrier).invoke(ScopesHolderForClass.getDraw(this.barrier));
}

LocalInvoker(final ScopesHolderForClass<T> barrier) {
    super(0);
    this.barrier = barrier;
}
        }
        // The invoker gets this object mid-construction; cc and draw are assigned above, so invoke
        // never sees them unset.
        this.set = factory.createLazyValue((NoArgFunction)new LocalInvoker(this));
    }

    public static final OneArgFunction getCc(final ScopesHolderForClass barrier) {
        return barrier.cc;
    }

    public static final KotlinTypeRefiner getDraw(final ScopesHolderForClass barrier) {
        return barrier.draw;
    }

    /**
     * The argument only passes the module check; the value is always built from the refiner given
     * at creation, not from this one.
     */
    public final T resolve(final KotlinTypeRefiner refiner) {
        KotlinIntrinsics.checkNotNullParameter(refiner, "");
        refiner.isRefinementNeededForModule(DescriptorUtilsKt.getModule((DeclarationDescriptor)this.lambda));
        NotNullLazyValue value = set;
        KProperty<Object> property = PROPERTIES[0];
        KotlinIntrinsics.checkNotNullParameter(value, "");
        KotlinIntrinsics.checkNotNullParameter(property, "");
        return (T)value.invoke();
    }

    /**
     * The byte is ignored; this overload only lets Factory reach the private constructor.
     */
    public ScopesHolderForClass(ClassDescriptor lambda, StorageManager factory, OneArgFunction cc,
            KotlinTypeRefiner draw, byte b) {
        this(lambda, factory, cc, draw);
    }

    public static final class Factory {
        private Factory() {
            super();
        }

        /**
         * All four arguments must be non-null. The refiner comes before the function here, the
         * reverse of the constructor order.
         */
        public static <T extends MemberScope> ScopesHolderForClass<T> create(final ClassDescriptor transitionExternalSyntheticLambda0, final StorageManager factory, final KotlinTypeRefiner refiner, final OneArgFunction<? super KotlinTypeRefiner, ? extends T> typedValuesTransitionTypeCC) {
            KotlinIntrinsics.checkNotNullParameter(transitionExternalSyntheticLambda0, "");
            KotlinIntrinsics.checkNotNullParameter(factory, "");
            KotlinIntrinsics.checkNotNullParameter(refiner, "");
            KotlinIntrinsics.checkNotNullParameter(typedValuesTransitionTypeCC, "");
            return new ScopesHolderForClass<T>(transitionExternalSyntheticLambda0, factory, typedValuesTransitionTypeCC, refiner, (byte)0);
        }

        public Factory(byte b) {
            this();
        }
    }
}
