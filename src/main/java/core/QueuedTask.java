package core;

/** A task waiting in a dispatcher's queue. */
public interface QueuedTask<T> extends Runnable {
}
