package o;

import java.io.Serializable;
import java.util.Enumeration;

public final class PropertyHolder implements Serializable {
   public ListenerTable table;
   public Object owner;

   public PropertyHolder(Object target) {
      this.table = new ListenerTable();
      this.owner = target;
   }

   /**
    * Builds an event from owner, action and key, then hands it to each of the table's entries. Each
    * entry is cast to PropertyEventListener, so any other type throws ClassCastException.
    */
   public final void fireEvent(String action, String key) {
      Enumeration e = this.table.onTransact();
      PropertyActionEvent event = new PropertyActionEvent(this.owner, action, key);

      while(e.hasMoreElements()) {
         PropertyEventListener listener = (PropertyEventListener)e.nextElement();
         listener.propertyAction(event);
      }

   }
}
