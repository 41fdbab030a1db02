package o;

import kotlin.Unit;

/**
 * Creates lazily computed values, caches and memoizing functions. Each method takes the key or
 * function that supplies the values.
 */
public interface LazyStorage {
    <T> LazyValue<T> lazyValue(TypedValuesPositionTypeCC<? extends T> key);

    <T> ComputedValue<T> lazyValueWithDefault(TypedValuesPositionTypeCC<? extends T> key, T value);

    <T> ComputedValue<T> lazyValueWithPostCompute(TypedValuesPositionTypeCC<? extends T> key,
                                                  TypedValuesTransitionTypeCC<? super Boolean, ? extends T> compute,
                                                  TypedValuesTransitionTypeCC<? super T, Unit> save);

    <T> T compute(TypedValuesPositionTypeCC<? extends T> key);
<K, V> ValueCache<K, V> createCache();

<K, V> DesignTool<K, V> memoize(TypedValuesTransitionTypeCC<? super K, ? extends V> id);

<T> ComputedValue<T> computedValue(TypedValuesPositionTypeCC<? extends T> key);

<K, V> CachingFunction<K, V> cachingFunction(TypedValuesTransitionTypeCC<? super K, ? extends V> id);

<K, V> KeyedCache<K, V> createKeyedCache();
}
