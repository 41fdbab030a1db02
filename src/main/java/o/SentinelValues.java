package o;

public final class SentinelValues {
    private static final Object CONDITION_FALSE = new NamedMarker("CONDITION_FALSE");

    static {
        new NamedMarker("LIST_EMPTY");
    }

    public static final Object conditionFalse() {
        return CONDITION_FALSE;
    }

    /**
     * Returns the node held by a NodeWrapper when it is non-null. Otherwise obj itself is cast to
     * LinkedNode.
     */
    public static final LinkedNode unwrap(Object obj) {
        NodeWrapper wrapper = null;
        if (obj instanceof NodeWrapper) {
            wrapper = (NodeWrapper) obj;
        }
        if (wrapper != null) {
            LinkedNode node = wrapper.node;
            if (node != null) {
                return node;
            }
        }
        return (LinkedNode) obj;
    }
}
