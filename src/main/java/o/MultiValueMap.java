package o;

/** A map holding several values per key: Guava's Multimap, under the name AbstractMultiValueMap implements. */
public interface MultiValueMap<K, V> extends com.google.common.collect.Multimap<K, V> {
}
