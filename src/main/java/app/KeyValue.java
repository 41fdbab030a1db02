package app;

/** One entry of a PersistentMap bucket. */
final class KeyValue {
    final Object key;
    final Object value;

    KeyValue(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
