package core;

/** A ring buffer of tasks; it is empty when head equals tail. */
public final class TaskQueue<E> {
    private Object[] elements = new Object[16];
    public int head;
    public int tail;

    /** Takes the oldest element out, or null when there is none. */
    public E pollFirst() {
        if (head == tail) {
            return null;
        }
        E element = (E) elements[head];
        elements[head] = null;
        head = (head + 1) & (elements.length - 1);
        return element;
    }
}
