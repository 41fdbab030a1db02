/*
 * Abstract list-node transition that exposes a value and a pan Y, takes a target, and applies
 * itself.
 */
package o;

public abstract class AbstractTransition extends LockFreeListNode {
    public abstract Object getValue();
    public abstract PanValue getPanY();

    public abstract void setTarget(TransitionTarget<?> target);

    // No-op by default; subclasses may override.
    public void reset() {
    }

    public abstract void apply();
}
