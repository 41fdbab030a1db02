package app;

/** A list node that holds a job's completion listener. */
public class ListenerNode extends LinkedListNode {
}
