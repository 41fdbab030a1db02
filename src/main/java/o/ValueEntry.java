package o;

/**
 * An entry that a ValueStore stores.
 */
public interface ValueEntry {
}
