package o;

/** Finds a transition by name. */
public abstract class TransitionLookup {
    public abstract Object find(String name);
}
