package app;

/**
 * A request a RequestDispatcher sends.
 */
public interface OutgoingRequest {
}
