package o;

import java.io.Serializable;
import java.util.Enumeration;

public final class PropertyHolder implements Serializable {
   public AnimatorKt table;
   public Object owner;

   public PropertyHolder(Object target) {
      this.table = new AnimatorKt();
      this.owner = target;
   }

   /**
    * Builds an event from owner, action and key, then walks the table's entries. Each entry is
    * cast to CoordinatorLayoutViewElevationComparator, so any other type throws
    * ClassCastException.
    */
   public final void fireEvent(String action, String key) {
      Enumeration e = this.table.onTransact();
      CoordinatorLayoutSavedState1 event = new CoordinatorLayoutSavedState1(this.owner, action, key);

      while(e.hasMoreElements()) {
         CoordinatorLayoutViewElevationComparator listener = (CoordinatorLayoutViewElevationComparator)e.nextElement();
      }

   }
}
