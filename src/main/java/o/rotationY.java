package o;

import kotlin.reflect.KMutableProperty;

/**
 * Combines scaleY with Kotlin's KMutableProperty, which makes the property writable.
 */
public interface rotationY<T, V> extends scaleY<T, V>, KMutableProperty<V> {
}
