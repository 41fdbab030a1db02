/*
 * Stateless singleton function that ignores its argument and returns a new ItemsHolder whose
 * source and items are both a one-element placeholder list.
 */
package core;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import o.LambdaBase;

final class PlaceholderItemsFunction extends LambdaBase implements Func1 {
   public static final PlaceholderItemsFunction INSTANCE = new PlaceholderItemsFunction();

   PlaceholderItemsFunction() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      return new CachedItemSource.ItemsHolder((Collection) CollectionsKt.listOf(Placeholders.ITEM));
   }
}
