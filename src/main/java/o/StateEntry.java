package o;

/**
 * One entry a StateEntrySource lists.
 */
public interface StateEntry {
}
