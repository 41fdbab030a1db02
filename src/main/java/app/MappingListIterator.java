/*
 * Supplies the transform step for a TransformingListIterator: each element is mapped through the
 * function held by the owning MappedList.
 */
package app;

import java.util.ListIterator;

final class MappingListIterator extends TransformingListIterator {
   final MappedList view;

   MappingListIterator(MappedList list, ListIterator iterator) {
      super(iterator);
      this.view = list;
   }

   @Override
   final Object transform(Object element) {
      return this.view.function.apply(element);
   }
}
