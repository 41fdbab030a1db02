/*
 * A map view of a BackedMultimap, limited to submap, that maps each key to its collection of
 * values. Reads go to submap, and get wraps the stored collection through the multimap. remove and
 * clear also keep the multimap's total value count in step. equals, hashCode, size and toString
 * are taken directly from submap.
 */
package app;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

final class MultimapAsMap extends CachingMapView {
   final transient Map submap;
   final BackedMultimap multimap;

   MultimapAsMap(BackedMultimap view, Map submap) {
      super();
      this.multimap = view;
      this.submap = submap;
   }

   @Override
   protected final Set createEntrySet() {
      return new AsMapEntries(this);
   }

   @Override
   public final void clear() {
      // a view over the whole backing map clears the multimap directly
      if (this.submap == BackedMultimap.backingMap(this.multimap)) {
         this.multimap.clearAll();
      } else {
         // Otherwise, every entry is removed one by one through an AsMapIterator over this view.
         com.google.common.collect.Iterators.removeIf(new AsMapIterator(this), com.google.common.base.Predicates.alwaysTrue());
      }
   }

   @Override
   public final boolean containsKey(Object key) {
      return SafeMaps.containsKey(this.submap, key);
   }

   @Override
   public final boolean equals(Object other) {
      // Equality is the submap's own equality, so this view equals any map with the same entries.
      return this == other || this.submap.equals(other);
   }

   @Override
   public final Object get(Object key) {
      Collection values = (Collection)SafeMaps.get(this.submap, key);
      if (values == null) {
         return null;
      } else {
         BackedMultimap multimap = this.multimap;
         // The raw collection is not returned; the multimap wraps it together with its key.
         return multimap.wrapCollection(key, values);
      }
   }

   @Override
   public final int hashCode() {
      return this.submap.hashCode();
   }

   @Override
   public final Set keySet() {
      return this.multimap.keySet();
   }

   @Override
   public final Object remove(Object key) {
      // The removed collection is still the live one, so it is copied before it is cleared below.
      Collection removed = (Collection)this.submap.remove(key);
      if (removed == null) {
         return null;
      } else {
         Collection copy = this.multimap.newCollection();
         copy.addAll(removed);
         BackedMultimap multimap = this.multimap;
         // The total count drops by the number of values under the key: removing a key with 3
         // values from a multimap of 10 leaves 7.
         BackedMultimap.setTotalSize(multimap, BackedMultimap.totalSize(multimap) - removed.size());
         // Clearing the detached collection empties any view still holding it, and the caller
         // keeps the copy.
         removed.clear();
         return copy;
      }
   }

   @Override
   public final int size() {
      return this.submap.size();
   }

   @Override
   public final String toString() {
      return this.submap.toString();
   }
}
