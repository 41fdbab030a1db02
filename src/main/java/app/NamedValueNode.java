/*
 * Singly linked node holding a name and a value, with next pointing to the following node.
 */
package app;

class NamedValueNode {
    String name;
    NamedValueNode next;
    Object value;

    private NamedValueNode() {
    }

    NamedValueNode(AccessTag tag) {
        this();
    }
}
