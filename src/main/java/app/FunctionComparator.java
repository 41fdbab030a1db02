package app;

import java.util.Comparator;

final class FunctionComparator implements Comparator {
   private final BinaryFunction function;

   @Override
   public final int compare(Object first, Object second) {
      Object result = this.function.invoke(first, second);
      KotlinChecks.checkNotNullExpressionValue(result, "");
      return ((Number)result).intValue();
   }

   FunctionComparator(BinaryFunction function) {
      this.function = function;
   }
}
