package app

import java.util.concurrent.atomic.AtomicReference

/** A value shared between coroutines, read with get() and swapped with compareAndSet(). */
typealias AtomicBox<T> = AtomicReference<T>

/** Makes an AtomicBox holding its initial value. */
typealias AtomicBoxImpl<T> = AtomicReference<T>
