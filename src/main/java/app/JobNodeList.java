/*
 * Head of a circular list of job nodes that also acts as a state holder, reporting itself as its
 * node list and always reporting success. describe walks the list, finishes any pending link
 * operation before following that link, and prints the listener nodes; toString uses it only when
 * debug flags are on.
 */
package app;

import o.Checks;

public final class JobNodeList extends LinkedListHead implements StateHolder {
    public final String describe(String state) {
        StringBuilder sb = new StringBuilder("List{");
        sb.append(state);
        sb.append("}[");
        LinkedListHead head = this;
        // Any pending operation on the head's link is performed and the link read again, repeating
        // until a real node appears.
        Object obj = head._next;
        while (true) {
            // pending operations on a link are completed before the link is followed
            if (obj instanceof PendingOperation) {
                ((PendingOperation) obj).perform(head);
                obj = head._next;
            } else {
                LinkedListNode node = (LinkedListNode) obj;
                boolean first = true;
                // The list is circular, so the walk ends on returning to the head; an empty list
                // gives "List{Active}[]" for state "Active".
                while (!Checks.areEqual(node, head)) {
                    // Only listener nodes are printed, other nodes are passed over, and first
                    // keeps a separator from appearing before the first printed entry.
                    if (node instanceof ListenerNode) {
                        ListenerNode listenerNode = (ListenerNode) node;
                        if (first) {
                            first = false;
                        } else {
                            sb.append(", ");
                        }
                        sb.append(listenerNode);
                    }
                    while (true) {
                        Object next = node._next;
                        if (!(next instanceof PendingOperation)) {
                            // Once no pending operation remains on the node's outgoing link, the
                            // link is unwrapped to reach the next node.
                            node = NodeLinks.unwrap(next);
                            break;
                        }
                        ((PendingOperation) next).perform(node);
                    }
                }
                sb.append("]");
                String sb2 = sb.toString();
                Checks.checkValueNotNull(sb2, "");
                return sb2;
            }
        }
    }

    @Override
    public final String toString() {
        // The detailed listing appears only with debug flags on; otherwise the parent class's
        // string is used.
        if (DebugFlags.isEnabled()) {
            return describe("Active");
        }
        return super.toString();
    }

    @Override
    public final JobNodeList nodeList() {
        return this;
    }

    @Override
    public final boolean isSuccess() {
        return true;
    }
}
