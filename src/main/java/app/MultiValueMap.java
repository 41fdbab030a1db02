package app;

import java.util.Map;

/**
 * A map whose entries are looked up by key; the ini document is one, keyed by section name.
 */
public interface MultiValueMap<K, V> extends Map<K, V> {
}
