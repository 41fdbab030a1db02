package o;

/** A flow of values handed to a collector (kotlinx's Flow in the renamed copies). */
public interface lambdaapplyTransition0androidxconstraintlayoutmotionwidgetViewTransition<T> {
    Object collect(ViewTransitionExternalSyntheticLambda0<? super T> collector, compute<?> compute);
}
