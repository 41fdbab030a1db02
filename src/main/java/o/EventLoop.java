package o;

/** A dispatcher that runs its tasks on one thread's loop (kotlinx's EventLoop). */
public abstract class EventLoop extends TaskDispatcher {
}
