package app;

/** The logger's options (app/CompositeEventHandler): the format of o.TransportSettings plus whether logging is on. */
public interface HandlerOptions extends o.TransportSettings {
    boolean isEnabled();
}
