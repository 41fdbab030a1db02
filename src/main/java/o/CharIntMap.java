package o;

/** Maps characters to ints; indexOf gives the slot of a stored key in values, or -1. */
final class CharIntMap {
    final int[] values = new int[65536];
    int sentinelValue;
    private final boolean[] present = new boolean[65536];

    CharIntMap(int capacity, double loadFactor, int flags, Object marker) {
    }

    void put(char key, int value) {
        values[key] = value;
        present[key] = true;
    }

    int indexOf(char key) {
        return present[key] ? key : -1;
    }
}
