/*
 * Routes both the apply and update callbacks through one abstract applyBounds hook, after checking
 * that the start and end states are not null.
 */
package o;

public abstract class AbstractWidgetRun extends StatePairHandler {

    protected abstract void applyBounds(WidgetState start, WidgetState end);

    @Override
    public final void onApply(WidgetState start, WidgetState end) {
        ParameterChecks.checkNotNull(start, "");
        ParameterChecks.checkNotNull(end, "");
        applyBounds(start, end);
    }

    @Override
    public final void onUpdate(WidgetState start, WidgetState end) {
        ParameterChecks.checkNotNull(start, "");
        ParameterChecks.checkNotNull(end, "");
        applyBounds(start, end);
    }
}
