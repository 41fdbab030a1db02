/*
 * Holds a map from string keys to CacheEntry values, which is safe for concurrent access.
 */
package app;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EntryCache {
  /**
   * ConcurrentHashMap rejects null keys and null values, so every entry must have a non-null key
   * and value.
   */
  private final Map<String, CacheEntry> cache = new ConcurrentHashMap();
}
