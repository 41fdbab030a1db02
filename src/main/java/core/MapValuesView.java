/*
 * Wraps a map as a collection of its values. Size, emptiness, membership and clear go straight to
 * the map, and iteration walks the entry set through ValueIterator. Each removal method first
 * tries the AbstractCollection version, which removes through that iterator.
 */
package core;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

// Live view of a map's values; removals fall back to removing the matching keys.
final class MapValuesView extends AbstractCollection {

   final Map map;

   MapValuesView(Map map) {
      this.map = map;
   }

   @Override
   public final void clear() {
      this.map.clear();
   }

   @Override
   public final boolean contains(Object value) {
      return this.map.containsValue(value);
   }

   @Override
   public final boolean isEmpty() {
      return this.map.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      return new ValueIterator(this.map.entrySet().iterator());
   }

   @Override
   public final boolean remove(Object value) {
      try {
         // Throws UnsupportedOperationException when the iterator cannot remove, which sends
         // control to the by-key path below.
         boolean removed = super.remove(value);
         return removed;
      } catch (UnsupportedOperationException e) {
         Iterator iterator = this.map.entrySet().iterator();

         while(true) {
            if(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               // Only the first equal value goes, and null matches null; for example, removing 1
               // from {a=1, b=1} drops whichever of a and b the entry set yields first.
               if(com.google.common.base.Objects.equal(value, entry.getValue())) {
                  this.map.remove(entry.getKey());
                  return true;
               }
               continue;
            }

            return false;
         }
      }
   }

   @Override
   public final boolean removeAll(Collection collection) {
      // Throws NullPointerException for a null collection before the map is touched.
      collection.getClass();

      try {
         boolean changed = super.removeAll(collection);
         return changed;
      } catch (UnsupportedOperationException e) {
         // Keys are collected first and removed afterwards, so the map is not changed while its
         // entries are being iterated.
         HashSet keys = new HashSet();
         Iterator iterator = this.map.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            if(collection.contains(entry.getValue())) {
               keys.add(entry.getKey());
            }
         }

         return this.map.keySet().removeAll(keys);
      }
   }

   @Override
   public final boolean retainAll(Collection collection) {
      collection.getClass();

      try {
         boolean changed = super.retainAll(collection);
         return changed;
      } catch (UnsupportedOperationException e) {
         HashSet keys = new HashSet();
         Iterator iterator = this.map.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            if(collection.contains(entry.getValue())) {
               keys.add(entry.getKey());
            }
         }

         // Keeps only entries whose value is in the collection, so {a=1, b=2} retaining [2] leaves
         // {b=2}.
         return this.map.keySet().retainAll(keys);
      }
   }

   @Override
   public final int size() {
      return this.map.size();
   }
}
