/*
 * A readable, settable value typed as both a no-argument and a mutable Kotlin property.
 */
package o

import kotlin.reflect.KMutableProperty as ObservableValue
import kotlin.reflect.KProperty0 as ValueSource

public interface MutableValueHolder<T> : ValueSource<T>, ObservableValue<T> {

    override fun get(): T

    public fun set(value: T)
}
