/*
 * Finds the first registered logging sink that is a TrackedSink, or returns null when none is
 * registered.
 */
package app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SinkLookup {
  public static final TrackedSink find() {
    Logging.Registry registry = Logging.REGISTRY;
    Iterable<Logging.Sink> iterable1 = (Iterable)registry.sinks();
    Collection collection = new ArrayList();
    // Keeps only TrackedSink entries, in registry order, so the first match is the earliest
    // registered.
    for (Object sink : iterable1) {
      if (sink instanceof TrackedSink)
        collection.add(sink); 
    } 
    return (TrackedSink)CollectionsKt.firstOrNull((List)collection);
  }
}
