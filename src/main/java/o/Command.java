package o;

/** A command known by its name. */
public abstract class Command {
    public abstract String getName();
}
