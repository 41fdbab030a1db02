package core;

import kotlin.Unit;

/**
 * Makes lazy values: compute gives the value, onRecursiveCall the one used when computing it asks
 * for itself again, and postCompute runs on the value once it is stored.
 */
public interface LazyValueFactory {
    <T> LazyValue<T> createLazyValue(Func0<? extends T> compute, Func1<? super Boolean, ? extends T> onRecursiveCall, Func1<? super T, Unit> postCompute);
}
