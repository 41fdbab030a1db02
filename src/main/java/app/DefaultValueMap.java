package app;

import java.util.Map;

/**
 * A Map that also exposes a default value through defaultValue().
 */
interface DefaultValueMap<K, V> extends Map<K, V>, MapMarker {

    V defaultValue();
}
