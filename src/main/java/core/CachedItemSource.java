/*
 * Base for item sources that build their items lazily and cache them in an ItemsHolder. The lazy
 * value gets three functions. One wraps createItems() in a holder, and one yields a
 * placeholder-only holder. The third runs the graph filter over the holder's raw items, falls back
 * to getFallbackItem() when nothing is left, passes the result through filterItems and stores it
 * on the holder. collectItems lets the filter read another source's raw items plus its extras.
 */
package core;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import o.LambdaBase;

public abstract class CachedItemSource implements ItemSource {
   public final LazyValue<ItemsHolder> cache;

   public CachedItemSource(LazyValueFactory factory) {
      super();
      this.cache = factory.createLazyValue((Func0) (new CreateItemsFunction(this)), (Func1) PlaceholderItemsFunction.INSTANCE, (Func1) (new FilterItemsFunction(this)));
   }

   protected abstract app.CollectionTransformer getGraphFilter();

   /**
    * Extras added to the raw items by collectItems; there are none by default, whatever withExtras
    * is.
    */
   protected Collection<Item> getExtraItems(boolean withExtras) {
      return (Collection)CollectionsKt.emptyList();
   }

   protected abstract Collection<Item> createItems();

   /**
    * Hook reached through ItemRemovedFunction, which is handed to the graph filter; does nothing
    * by default.
    */
   protected void onItemRemoved(Item item) {
   }

   /**
    * Item used when filtering leaves nothing; the default null leaves the list empty.
    */
   protected Item getFallbackItem() {
      return null;
   }

   protected List<Item> filterItems(List<Item> items) {
      return items;
   }

   boolean flagged;

   @Override
   public final Collection<Item> getItems() {
      // This may still be the one-element placeholder list set by the ItemsHolder constructor,
      // until FilterItemsFunction replaces it.
      return (Collection)(this.cache.invoke()).items;
   }

   // Uses the cached source items plus the extra items when the source is cached, else asks it directly.
   public static final Collection collectItems(ItemSource source, boolean withExtras) {
      CachedItemSource cached;
      if (source instanceof CachedItemSource) {
         cached = (CachedItemSource) source;
      } else {
         cached = null;
      }

      List list = null;
      if (cached != null) {
         // Reads the holder's raw source, not its filtered items.
         list = CollectionsKt.plus(cached.cache.invoke().source, (Iterable) cached.getExtraItems(withExtras));
      }

      Collection collection;
      if (list == null) {
         collection = source.getItems();
      } else {
         collection = (Collection) list;
      }

      return collection;
   }

   public static final class ItemsHolder {
      public List<? extends Item> items;

      final Collection<Item> source;

      public ItemsHolder(Collection<? extends Item> source) {
         super();
         this.source = (Collection<Item>) source;
         this.items = CollectionsKt.listOf(Placeholders.ITEM);
      }
   }

   static final class CreateItemsFunction extends LambdaBase implements Func0 {
      CreateItemsFunction(final CachedItemSource owner) {
         super(0);
         this.owner = owner;
      }

      private CachedItemSource owner;

      @Override
      public final Object invoke() {
         return new CachedItemSource.ItemsHolder(this.owner.createItems());
      }
   }

   static final class FilterItemsFunction extends LambdaBase implements Func1 {
      private CachedItemSource owner;

      FilterItemsFunction(final CachedItemSource owner) {
         super(1);
         this.owner = owner;
      }

      @Override
      public final Object invoke(Object value) {
         final CachedItemSource.ItemsHolder holder = (CachedItemSource.ItemsHolder) value;
         // The filter gets this source, its raw items, a function giving any source's items
         // through collectItems, and a callback into onItemRemoved.
         Collection collection = this.owner.getGraphFilter().transform((ItemSource) this.owner, holder.source, (Func1) (new ItemNeighborsFunction(this.owner)), (Func1) (new ItemRemovedFunction(this.owner)));
         if (collection.isEmpty()) {
            Item fallback = this.owner.getFallbackItem();
            List fallbackList;
            if (fallback == null) {
               fallbackList = null;
            } else {
               fallbackList = CollectionsKt.listOf(fallback);
            }

            if (fallbackList == null) {
               fallbackList = CollectionsKt.emptyList();
            }

            collection = fallbackList;
         }

         boolean flagged = this.owner.flagged;
         // filterItems needs a List, so any other collection type is copied with toList.
         List list = collection instanceof List ? (List) collection : null;
         final List<Item> filtered = this.owner.filterItems(list == null ? CollectionsKt.toList((Iterable) collection) : list);
         holder.items = filtered;
         return Unit.INSTANCE;
      }
   }
}
