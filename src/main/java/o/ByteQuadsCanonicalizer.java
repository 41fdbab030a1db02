package o;

import java.util.concurrent.atomic.AtomicReference;

public final class ByteQuadsCanonicalizer {

    private final static int DEFAULT_SIZE = 64;

    /**
     * Size given at construction
     */
    private final int initialSize;

    /**
     * Parent holder; never set
     */
    private final ByteQuadsCanonicalizer parent;

    private boolean expanding;

    private final boolean useSpill;

    /**
     * Current table
     */
    private final AtomicReference<PoolTable> table;

    private int size;
    private int hashSize;
    private int primaryCount, secondaryCount, tertiaryCount;

    @Override
    public final String toString() {
        // All counts are reported as zero; only size and hashSize reflect the fields.
        Integer zero = 0;
        return String.format("[%s: size=%d, hashSize=%d, %d/%d/%d/%d pri/sec/ter/spill (=%s), total:%d]",
                getClass().getName(),
                size, hashSize,
                zero, zero, zero, zero,
                zero,
                zero);
    }

    public ByteQuadsCanonicalizer(int initialSize) {
        parent = null;
        this.initialSize = initialSize;
        expanding = true;
        useSpill = true;
        // The table always starts with 64, 4, 512 offsets and 128 names, whatever initialSize is
        // given.
        table = new AtomicReference<>(new PoolTable(64, 4, new int[512], new String[128], 448, 512));
    }


    static final class PoolTable {
        private int size = DEFAULT_SIZE;

        private int count = 0;

        private int shift;
        private int[] values;
        private String[] keys;

        private int threshold;
        private int capacity;

        // size, totalLongestBucketLength and maxCapacity are not used; fixed values apply
        public PoolTable(int size, int buckets, int[] offsets,
                             String[] hashArea, int totalLongestBucketLength, int maxCapacity) {
            // The buckets argument is kept as shift.
            shift = buckets;
            values = offsets;
            keys = hashArea;
            // Threshold 448 is seven eighths of capacity 512.
            threshold = 448;
            capacity = 512;
        }
    }
}
