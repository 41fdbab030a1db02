/*
 * Maps type heads to type arguments. Subclasses supply get(head), and argumentFor resolves a type
 * through its head alone. A mapping can be built in two ways: fromMap wraps a ready map in
 * MapKeyFrames, while Factory.create looks at the head's parameters and chooses between a
 * head-keyed map and the index-based IndexedTypeMapping. The static create forwards to the shared
 * FACTORY.
 */
package app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public abstract class HeadTypeMapping extends TypeMapping {
   public static final HeadTypeMapping.Factory FACTORY = new HeadTypeMapping.Factory((byte)0);

   public abstract TypeArgument get(TypeHead head);

   @Override
   public final TypeArgument argumentFor(TypeRef type) {
      KotlinChecks.checkNotNullParameter(type, "");
      return get(type.getHead());
   }

   public static final HeadTypeMapping fromMap(Map<TypeHead, ? extends TypeArgument> map) {
      KotlinChecks.checkNotNullParameter(map, "");
      KotlinChecks.checkNotNullParameter(map, "");
      return new MapKeyFrames(map, false);
   }

   public static final TypeMapping create(TypeHead head, List<? extends TypeArgument> arguments) {
      return FACTORY.create(head, arguments);
   }

   public static final class Factory {
      private Factory() {
      }

      public final TypeMapping create(TypeHead head, List<? extends TypeArgument> arguments) {
         KotlinChecks.checkNotNullParameter(head, "");
         KotlinChecks.checkNotNullParameter(arguments, "");
         List<TypeParam> parameters = head.getParameters();
         KotlinChecks.checkNotNullExpressionValue(parameters, "");
         // lastOrNull gives null for a head with no parameters, so the captured test below fails
         // and the indexed mapping is used.
         TypeParam last = CollectionsKt.lastOrNull(parameters);
         // When the last parameter is captured, arguments are mapped by head instead of by index.
         if (KotlinChecks.areEqual(last == null ? null : Boolean.valueOf(last.isCaptured()), Boolean.TRUE)) {
            List<TypeParam> allParameters = head.getParameters();
            KotlinChecks.checkNotNullExpressionValue(allParameters, "");
            Iterable<TypeParam> iterable = allParameters;
            // The list is presized to the parameter count; 10 is only the fallback size for
            // iterables of unknown size.
            Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (TypeParam parameter : iterable) {
               // Each parameter is replaced by its own head, and that head becomes the map key.
               collection.add(parameter.getHead());
            }
            // zip pairs keys with arguments by position and stops at the shorter list, and toMap
            // keeps the last pairing for a repeated head. For example, heads A and B with
            // arguments X, Y and Z give {A=X, B=Y}.
            Map map = kotlin.collections.MapsKt.toMap((Iterable)CollectionsKt.zip((Iterable)(List)collection, (Iterable)arguments));
            KotlinChecks.checkNotNullParameter(map, "");
            return new MapKeyFrames(map, false);
         }
         // Otherwise the parameter list and the arguments are passed unchanged to the index-based
         // mapping.
         return new IndexedTypeMapping(parameters, arguments);
      }

      /**
       * The byte argument is ignored and only selects this public constructor; FACTORY passes 0.
       */
      public Factory(byte marker) {
         this();
      }
   }
}
