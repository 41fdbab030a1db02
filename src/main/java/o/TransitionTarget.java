package o;

/** What an AbstractTransition is applied to. */
public interface TransitionTarget<T> {
}
