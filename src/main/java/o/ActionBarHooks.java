package o;

/** Hooks of the action bar. */
public final class ActionBarHooks {
    /** Listener of action bar state; StateListener names it. */
    public interface Listener {
    }
}
