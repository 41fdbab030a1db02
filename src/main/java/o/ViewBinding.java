/*
 * Holder tying a binding target and an index to an owner, with all fields set once in the
 * constructor.
 */
package o;

public final class ViewBinding {
    public final BindingTarget target;
    public final int index;
    public final BindingOwner owner;

    public ViewBinding(BindingTarget target, int index, BindingOwner owner) {
        this.target = target;
        this.index = index;
        this.owner = owner;
    }
}
