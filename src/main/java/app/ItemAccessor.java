/*
 * Exposes a container's items by index, wrapping each requested position in a new ContainerEntry
 * that refers back to the same container.
 */
package app;

final class ItemAccessor extends IndexedAccessor {
   final ItemContainer container;

   ItemAccessor(ItemContainer container) {
      super(container, null);
      this.container = container;
   }

   @Override
   protected final Object elementAt(int index) {
      return new ContainerEntry(this.container, index);
   }
}
