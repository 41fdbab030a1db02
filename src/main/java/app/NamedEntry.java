/*
 * Holds an entry's optional name, its numeric id and its required location. The value is not
 * stored; each getValue call parses it again from the name.
 */
package app;

public final class NamedEntry extends EntryBase {
   private final String name;
   private final long id;
   private final EntryLocation location;

   public NamedEntry(String name, long id, EntryLocation location) {
      // Only the location is checked for null. A null name is allowed and makes getValue return
      // null.
      KotlinChecks.checkNotNullParameter(location, "");
      this.name = name;
      this.id = id;
      this.location = location;
   }

   @Override
   public final long getId() {
      return this.id;
   }

   @Override
   public final EntryValue getValue() {
      String name = this.name;
      EntryValue value;
      if (name != null) {
         EntryValue.Companion companion = EntryValue.Companion;
         value = EntryValue.Companion.parse(name);
      } else {
         value = null;
      }

      return value;
   }

   @Override
   public final EntryLocation getLocation() {
      return this.location;
   }
}
