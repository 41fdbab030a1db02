/*
 * Adapts collectItems to a one-argument function. Given any item source, it returns the raw cached
 * items without extras, or getItems() when the source is not cached.
 */
package core;

import o.LambdaBase;

final class ItemNeighborsFunction extends LambdaBase implements Func1 {
   private CachedItemSource owner;

   ItemNeighborsFunction(final CachedItemSource owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      ItemSource source = (ItemSource) value;
      return (Iterable) CachedItemSource.collectItems(source, false);
   }
}
