package app;

/**
 * Raw data kept with a configuration snapshot.
 */
public interface DataElement {
}
