package support;

/** A redirect that starts the activity resolving an error. */
abstract class ActivityRedirect {
    public abstract void redirect();
}
