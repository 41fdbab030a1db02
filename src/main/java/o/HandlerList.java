package o;

/** The list of completion handlers a job state may hold. */
public interface HandlerList {
}
