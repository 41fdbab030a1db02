/*
 * Map that also exposes a defaultValue; KMappedMarker marks it to Kotlin as a read-only Map.
 */
package app;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

interface DefaultValueMap<K, V> extends Map<K, V>, KMappedMarker {

    V defaultValue();
}
