package o;

/**
 * Declares nothing further; it only extends the parent interface.
 */
public interface setContrast<T> extends lambdaapplyTransition0androidxconstraintlayoutmotionwidgetViewTransition<T> {
}
