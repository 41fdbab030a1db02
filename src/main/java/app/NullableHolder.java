package app;

/**
 * Holds one value, which may be null.
 */
class NullableHolder {
    final Object value;

    NullableHolder(Object value) {
        this.value = value;
    }
}
