package o;

/** Context values a logging backend attaches to messages. */
public interface ContextStore {
}
