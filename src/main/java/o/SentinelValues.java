/*
 * Supplies one shared marker object and unwraps list nodes: unwrap returns the node inside a
 * RemovedNode when it has one, and otherwise casts the given object itself to ListNode.
 */
package o;

public final class SentinelValues {
    private static final Object CONDITION_FALSE = new Symbol("CONDITION_FALSE");

    static {
        new Symbol("LIST_EMPTY");
    }

    public static final Object conditionFalse() {
        return CONDITION_FALSE;
    }

    public static final ListNode unwrap(Object obj) {
        RemovedNode wrapper = null;
        if (obj instanceof RemovedNode) {
            wrapper = (RemovedNode) obj;
        }
        if (wrapper != null) {
            ListNode node = wrapper.node;
            if (node != null) {
                return node;
            }
        }
        return (ListNode) obj;
    }
}
