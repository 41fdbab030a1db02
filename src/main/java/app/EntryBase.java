package app;

/**
 * An entry with an id, a location and a value.
 */
public abstract class EntryBase {
    public abstract long getId();

    public abstract EntryValue getValue();

    public abstract EntryLocation getLocation();
}
