/*
 * Wraps a ListNode to mark it as removed, and prints the node's own text inside Removed[...].
 */
package o;

public final class RemovedNode {
    public final ListNode node;

    public RemovedNode(ListNode listNode) {
        this.node = listNode;
    }

    public final String toString() {
        return new StringBuilder("Removed[").append(this.node).append(']').toString();
    }
}
