package common;

/**
 * Told about the pages a FilePageStore maps.
 */
public interface StorageListener {
}
