package app;

/** The head of a circular linked list; an empty list's head links to itself. */
public class LinkedListHead extends LinkedListNode {
}
