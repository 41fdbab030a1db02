package o;

/** A command known by its name. */
public abstract class Command {
    /** How long the device may take to finish the command; null for the connection's default. */
    public java.time.Duration timeout;

    public abstract String getName();
}
