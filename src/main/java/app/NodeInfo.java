package app;

/**
 * Information an InfoNode carries.
 */
public interface NodeInfo {
}
