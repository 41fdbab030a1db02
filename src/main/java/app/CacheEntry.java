package app;

/**
 * A value held in EntryCache under its name.
 */
final class CacheEntry {
}
