/*
 * Declares a factory for the storage types used inside Kotlin reflection: lazily computed values
 * that are either non-null or nullable, memoized one-argument functions, and key-value caches.
 * Each lazy value or memoized function is built from a NoArgFunction or OneArgFunction that
 * supplies its result. lazyValueWithDefault also takes a value of the result type.
 * lazyValueWithPostCompute also takes a Boolean-taking function and a callback that receives the
 * computed value, while compute returns a plain T.
 */
package o;

import kotlin.Unit;
import kotlin.reflect.jvm.internal.impl.storage.CacheWithNotNullValues;
import kotlin.reflect.jvm.internal.impl.storage.CacheWithNullableValues;
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNotNull;
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNullable;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.storage.NullableLazyValue;

public interface LazyStorage {
    <T> NotNullLazyValue<T> lazyValue(NoArgFunction<? extends T> key);

    <T> NotNullLazyValue<T> lazyValueWithDefault(NoArgFunction<? extends T> key, T value);

    <T> NotNullLazyValue<T> lazyValueWithPostCompute(NoArgFunction<? extends T> key,
                                                  OneArgFunction<? super Boolean, ? extends T> compute,
                                                  OneArgFunction<? super T, Unit> save);

    <T> T compute(NoArgFunction<? extends T> key);
<K, V> CacheWithNotNullValues<K, V> createCache();

<K, V> MemoizedFunctionToNotNull<K, V> memoize(OneArgFunction<? super K, ? extends V> id);

<T> NullableLazyValue<T> computedValue(NoArgFunction<? extends T> key);

<K, V> MemoizedFunctionToNullable<K, V> cachingFunction(OneArgFunction<? super K, ? extends V> id);

<K, V> CacheWithNullableValues<K, V> createKeyedCache();
}
