package app;

import java.util.LinkedHashMap;

/** A map being built, which o.MapFunctions.asReadOnly marks read-only once (Kotlin's MapBuilder). */
public class Oscillator<K, V> extends LinkedHashMap<K, V> {
    public boolean readOnly;
}
