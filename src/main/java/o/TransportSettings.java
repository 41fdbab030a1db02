package o;

/** The logger's options: format 0 sends events as JSON, any other value as proto. */
public interface TransportSettings {
    int format();
}
