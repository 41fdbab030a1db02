package o;

public final class ArrayChecks {
    /**
     * Checks only the first index entries and throws at the first null found.
     */
    static Object[] checkNoNulls(Object[] array, int index) {
        for (int i = 0; i < index; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }
}
