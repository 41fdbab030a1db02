package o;

/** A deferred step run against an activity. */
public abstract class ActivityCallbackBase {
    public abstract void execute();
}
