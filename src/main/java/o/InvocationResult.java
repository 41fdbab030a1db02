package o;

/** What invoking an ActionType gives. */
public interface InvocationResult {
}
