/*
 * Holds one object fixed at construction, next to the KotlinName group given to the superclass;
 * read() returns that same object on every call.
 */
package o;

public final class ConstantValueRelative extends getRelativePositioning implements updateChildrenFromSolver {
    private final Object value;

    public ConstantValueRelative(KotlinName group, Object obj) {
        super(group);
        KotlinIntrinsics.read(obj, "");
        this.value = obj;
    }

    @Override
    public final Object read() {
        return this.value;
    }
}
