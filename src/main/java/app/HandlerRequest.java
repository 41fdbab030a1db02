package app;

/** A request a RequestHandler checks (canHandle) and handles. */
public interface HandlerRequest {
}
