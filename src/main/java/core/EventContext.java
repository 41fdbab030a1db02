package core;

/**
 * Where events go: the backend and priority they are stored and scheduled under.
 */
public interface EventContext {
}
