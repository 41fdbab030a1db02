package o;

/**
 * Re-declares collect with a collector and a compute context.
 */
public interface listenForSharedVariable<T> extends lambdaapplyTransition0androidxconstraintlayoutmotionwidgetViewTransition<T> {
    @Override
    Object collect(ViewTransitionExternalSyntheticLambda0<? super T> viewTransitionExternalSyntheticLambda0, compute<?> compute);
}
