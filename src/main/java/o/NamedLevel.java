/*
 * Level with a name. It prints as that name, orders against other levels through LevelComparator,
 * and carries an isPrimary flag set once at construction.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public abstract class NamedLevel {
   private final String name;
   public final boolean isPrimary;

   public NamedLevel(String name, boolean isPrimary) {
      Intrinsics.checkNotNullParameter(name, "");
      this.name = name;
      this.isPrimary = isPrimary;
   }

   public String getName() {
      return this.name;
   }

   public Integer compareTo(NamedLevel other) {
      Intrinsics.checkNotNullParameter(other, "");
      LevelComparator comparator = LevelComparator.INSTANCE;
      // Ordering comes entirely from the static LevelComparator.compare, and the result is
      // returned as a boxed Integer.
      return LevelComparator.compare(this, other);
   }

   @Override
   public final String toString() {
      return getName();
   }

   public NamedLevel getSelf() {
      return this;
   }
}
