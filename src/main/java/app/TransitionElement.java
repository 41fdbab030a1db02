package app;

/** Base of the auto transitions. */
public abstract class TransitionElement {
}
