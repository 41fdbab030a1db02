package o;

import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty;

/**
 * Pairs a stored refiner with a function; the function runs on that refiner only inside the lazy
 * value made by the factory.
 */
public final class Barrier<T extends MotionPlaceholder> {
    public static final Factory Companion = new Factory((byte) 0);
    private final TypedValuesTransitionTypeCC<ModuleRefiner, T> cc;
    private final LazyValue set;
    private final TransitionExternalSyntheticLambda0 lambda;
    private static KProperty<Object>[] PROPERTIES = {
            (KProperty) CLToken.property((CLToken1)new PropertyReferenceImpl(
                    (KDeclarationContainer) CLToken.getDeclarationContainer(Barrier.class), "scopeForOwnerModule",
                    "getScopeForOwnerModule()Lorg/jetbrains/kotlin/resolve/scopes/MemberScope;"))};
    private final ModuleRefiner draw;

    private Barrier(final TransitionExternalSyntheticLambda0 lambda, final LazyValueFactory factory,
                    final TypedValuesTransitionTypeCC<? super ModuleRefiner, ? extends T> cc, final ModuleRefiner draw) {
        super();
        this.lambda = lambda;
        // This unchecked cast is sound: the function is only ever passed a ModuleRefiner, and its
        // result is only read as T.
        this.cc = (TypedValuesTransitionTypeCC<ModuleRefiner, T>) (TypedValuesTransitionTypeCC) cc;
        this.draw = draw;
        // Builds the value from the stored refiner when the lazy value is first requested
       final class LocalInvoker extends CLObject<T> implements TypedValuesPositionTypeCC<T>{
private Barrier<T> barrier;

@Override
public final Object invoke() {
    return Barrier.getCc(this.barrier).invoke(Barrier.getDraw(this.barrier));
}

LocalInvoker(final Barrier<T> barrier) {
    super(0);
    this.barrier = barrier;
}
        }
        // The invoker gets this object mid-construction; cc and draw are assigned above, so invoke
        // never sees them unset.
        this.set = factory.createLazyValue((TypedValuesPositionTypeCC)new LocalInvoker(this));
    }

    public static final TypedValuesTransitionTypeCC getCc(final Barrier barrier) {
        return barrier.cc;
    }

    public static final ModuleRefiner getDraw(final Barrier barrier) {
        return barrier.draw;
    }

    /**
     * The argument only passes the module check; the value is always built from the refiner given
     * at creation, not from this one.
     */
    public final T resolve(final ModuleRefiner refiner) {
        CLKey.checkNotNull(refiner, "");
        refiner.checkModule(ModuleUtils.getModule((TransitionExternalSyntheticLambda6)this.lambda));
        LazyValue value = set;
        KProperty<Object> property = PROPERTIES[0];
        CLKey.checkNotNull(value, "");
        CLKey.checkNotNull(property, "");
        return (T)value.invoke();
    }

    /**
     * The byte is ignored; this overload only lets Factory reach the private constructor.
     */
    public Barrier(TransitionExternalSyntheticLambda0 lambda, LazyValueFactory factory, TypedValuesTransitionTypeCC cc,
            ModuleRefiner draw, byte b) {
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
        public static <T extends MotionPlaceholder> Barrier<T> create(final TransitionExternalSyntheticLambda0 transitionExternalSyntheticLambda0, final LazyValueFactory factory, final ModuleRefiner refiner, final TypedValuesTransitionTypeCC<? super ModuleRefiner, ? extends T> typedValuesTransitionTypeCC) {
            CLKey.checkNotNull(transitionExternalSyntheticLambda0, "");
            CLKey.checkNotNull(factory, "");
            CLKey.checkNotNull(refiner, "");
            CLKey.checkNotNull(typedValuesTransitionTypeCC, "");
            return new Barrier<T>(transitionExternalSyntheticLambda0, factory, typedValuesTransitionTypeCC, refiner, (byte)0);
        }

        public Factory(byte b) {
            this();
        }
    }
}
