/*
 * Adapts a Kotlin two-argument function into a Java Comparator: each compare call invokes the
 * function on both elements and returns the result's int value.
 */
package app;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

final class FunctionComparator implements Comparator {
   private final Function2 function;

   @Override
   public final int compare(Object first, Object second) {
      Object result = this.function.invoke(first, second);
      // A null result from the function is rejected here, before the cast to Number.
      Intrinsics.checkNotNullExpressionValue(result, "");
      return ((Number)result).intValue();
   }

   FunctionComparator(Function2 function) {
      this.function = function;
   }
}
