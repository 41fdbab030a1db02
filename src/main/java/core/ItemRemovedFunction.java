/*
 * Adapts the owner's onItemRemoved hook to a one-argument function, so code given only a function
 * can pass it an item; returns Unit.
 */
package core;

import kotlin.Unit;
import o.LambdaBase;

final class ItemRemovedFunction extends LambdaBase implements Func1 {
   private CachedItemSource owner;

   ItemRemovedFunction(final CachedItemSource owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      Item item = (Item) value;
      this.owner.onItemRemoved(item);
      return Unit.INSTANCE;
   }
}
