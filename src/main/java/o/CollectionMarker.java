package o;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Kotlin's read-only collection marker (KMappedMarker) under the name the renamed Kotlin stdlib copies use. */
public interface CollectionMarker extends KMappedMarker {
}
