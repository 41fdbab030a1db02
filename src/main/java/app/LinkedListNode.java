package app;

/** A node of a circular linked list; _next holds the next node or a PendingOperation on the link. */
public class LinkedListNode {
    public volatile Object _next = this;
}
