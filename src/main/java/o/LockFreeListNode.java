package o;

/** A node of the copies' handler lists (kotlinx's LockFreeLinkedListNode): once removed it stays removed. */
public class LockFreeListNode {
    private volatile boolean removed;

    public boolean isRemoved() {
        return removed;
    }

    /** Marks this node removed; false when it already was. */
    public synchronized boolean remove() {
        if (removed) {
            return false;
        }
        removed = true;
        return true;
    }
}
