package o;

import kotlin.Unit;
import kotlin.reflect.jvm.internal.impl.storage.CacheWithNotNullValues;
import kotlin.reflect.jvm.internal.impl.storage.CacheWithNullableValues;
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNotNull;
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNullable;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.storage.NullableLazyValue;

/**
 * Creates lazily computed values, caches and memoizing functions. Each method takes the key or
 * function that supplies the values.
 */
public interface LazyStorage {
    <T> NotNullLazyValue<T> lazyValue(TypedValuesPositionTypeCC<? extends T> key);

    <T> NotNullLazyValue<T> lazyValueWithDefault(TypedValuesPositionTypeCC<? extends T> key, T value);

    <T> NotNullLazyValue<T> lazyValueWithPostCompute(TypedValuesPositionTypeCC<? extends T> key,
                                                  TypedValuesTransitionTypeCC<? super Boolean, ? extends T> compute,
                                                  TypedValuesTransitionTypeCC<? super T, Unit> save);

    <T> T compute(TypedValuesPositionTypeCC<? extends T> key);
<K, V> CacheWithNotNullValues<K, V> createCache();

<K, V> MemoizedFunctionToNotNull<K, V> memoize(TypedValuesTransitionTypeCC<? super K, ? extends V> id);

<T> NullableLazyValue<T> computedValue(TypedValuesPositionTypeCC<? extends T> key);

<K, V> MemoizedFunctionToNullable<K, V> cachingFunction(TypedValuesTransitionTypeCC<? super K, ? extends V> id);

<K, V> CacheWithNullableValues<K, V> createKeyedCache();
}
