package app;

/** Reading a node's next link. */
final class NodeLinks {
    static LinkedListNode unwrap(Object next) {
        return (LinkedListNode) next;
    }
}
