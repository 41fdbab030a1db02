package o;

/** A node of the handler lists, as RemovedNode marks it removed. */
public class ListNode {
}
