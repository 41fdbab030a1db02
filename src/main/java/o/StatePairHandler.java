package o;

/** Handles a pair of widget states: onApply when one is applied over the other, onUpdate when they clash. */
public abstract class StatePairHandler {
    public abstract void onApply(WidgetState start, WidgetState end);

    public abstract void onUpdate(WidgetState start, WidgetState end);
}
