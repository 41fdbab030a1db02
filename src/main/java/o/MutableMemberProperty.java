/*
 * Kotlin member property on a receiver type that can also be written.
 */
package o;

import kotlin.reflect.KMutableProperty;
import kotlin.reflect.KProperty1;

public interface MutableMemberProperty<T, V> extends KProperty1<T, V>, KMutableProperty<V> {
}
