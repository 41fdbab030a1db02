/*
 * Backs a HeadTypeMapping with a map from type heads to arguments: get looks the head up directly,
 * and isEmpty reflects the map. The map is stored by reference rather than copied, so later
 * changes to it show through.
 */
package app;

import java.util.Map;

public final class MapKeyFrames extends HeadTypeMapping {
   private Map<TypeHead, TypeArgument> map;
   private boolean flag;

   // The flag argument is ignored; the flag is always false.
   public MapKeyFrames(Map<TypeHead, ? extends TypeArgument> map, boolean ignoredFlag) {
      this.map = (Map<TypeHead, TypeArgument>)map;
      this.flag = false;
   }

   @Override
   public final TypeArgument get(TypeHead head) {
      KotlinChecks.checkNotNullParameter(head, "");
      // A head that is absent from the map yields null.
      return this.map.get(head);
   }

   @Override
   public final boolean isEmpty() {
      return this.map.isEmpty();
   }

   @Override
   public final boolean getFlag() {
      return this.flag;
   }
}
