/*
 * A list head node that reports itself as never removed and throws if asked to remove itself.
 */
package o;

public class LockFreeListHead extends LockFreeListNode {

    @Override
    public final boolean remove() {
        throw new IllegalStateException("head cannot be removed".toString());
    }

    @Override
    public final boolean isRemoved() {
        return false;
    }
}
