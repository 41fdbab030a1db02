package app;

/**
 * Unmodifiable list; fromArray gives one over a whole array, which it does not copy.
 */
abstract class ImmutableListBase extends FixedList {

    static ImmutableListBase fromArray(final Object[] array) {
        return new ImmutableListBase() {
            @Override
            public Object get(int index) {
                return array[index];
            }

            @Override
            public int size() {
                return array.length;
            }

            @Override
            Object[] backingArray() {
                return array;
            }

            @Override
            int arrayStart() {
                return 0;
            }

            @Override
            int arrayEnd() {
                return array.length;
            }
        };
    }
}
