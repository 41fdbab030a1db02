package app;

import kotlin.Unit;

/** A send waiting in a channel's queue: its element and the sender's continuation, resumed with Unit. */
public abstract class PendingSend<E> {
    private final E element;
    protected final Waiter<? super Unit> waiter;
    private boolean removed;

    protected PendingSend(E element, Waiter<? super Unit> waiter) {
        this.element = element;
        this.waiter = waiter;
    }

    public E getElement() {
        return element;
    }

    /** Takes this send out of the queue; false when it was already out. */
    public synchronized boolean remove() {
        if (removed) {
            return false;
        }
        removed = true;
        return true;
    }

    /** Called when the element is dropped without being received. */
    public abstract void dropElement();
}
