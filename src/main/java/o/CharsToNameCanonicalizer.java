package o;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds a single Buffer in an AtomicReference. All other fields are set only in the constructor.
 */
public final class CharsToNameCanonicalizer {
    private final int limit;

    /**
     * Parent holder; never set
     */
    private final CharsToNameCanonicalizer parent = null;

    private boolean open;

    private final int lastIndex;

    private boolean inUse;

    private int depth;

    /**
     * Current buffer
     */
    private final AtomicReference<Buffer> state;

    public CharsToNameCanonicalizer(int limit) {
        this.limit = limit;
        open = true;
        lastIndex = -1;
        inUse = false;
        depth = 0;
        // It always starts with 64 names and 32 slots, whatever the limit is.
        state = new AtomicReference<>(new Buffer(new String[64], new Slot[32]));
    }

    static final class Slot {}


    static final class Buffer {
        private int mark = 0;

        private int index = 0;

        private String[] names;
        private Slot[] slots;

        public Buffer(String[] keys, Slot[] slots) {
            names = keys;
            this.slots = slots;
        }

    }
}
