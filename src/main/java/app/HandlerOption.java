package app;

/** The property a handler is configured for. */
public interface HandlerOption {
}
