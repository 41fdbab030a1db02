package o;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class TargetCollector {

  /**
   * Union of all holders' targets with duplicates dropped. Returns null as soon as any holder has
   * null targets, and an empty set when there are no holders.
   */
  public static final Set<TargetItem> collectTargets(Iterable<? extends TargetHolder> iterable) {
    Collection collection = new HashSet();
    Iterator<? extends TargetHolder> iterator = iterable.iterator();
    while (iterator.hasNext()) {
      Iterable targets = (Iterable) iterator.next().getTargets();
      // a holder without targets makes the whole result unknown
      if (targets == null) {
        return null;
      }
      CollectionsKt.addAll(collection, targets);
    }
    return (Set) collection;
  }
}
