/*
 * Fixed-size byte FIFO whose capacity is a power of two, so positions wrap by masking instead of
 * modulo. Writes and reads copy byte by byte and advance ever-growing write and read counters that
 * are masked on each access, while available and free always sum to the capacity. Equality and
 * hashing look only at the unread bytes, in read order.
 */
package app;

import o.Checks;

public class ByteRingBuffer {
    private final int capacityBits;
    private final int mask;
    private final byte[] data;

    public int available;
    private int readPos;
    private int writePos;
    int free;
    private final int capacity;

    public ByteRingBuffer(int capacityBits) {
        this.capacityBits = capacityBits;
        // For capacityBits 4 the capacity is 16 and the mask 15, so counter 17 & 15 lands on slot
        // 1.
        this.capacity = 1 << capacityBits;
        this.mask = capacity - 1;
        this.data = new byte[capacity];
        this.free = capacity;
    }

    /**
     * pours data to internal array
     * return actually written data size
     * */
    public final int write(byte[] source, int sourceOffset, int length) {
        Checks.notNull(source, "");
        // Writes at most free bytes; with free 3 and length 10 only 3 are copied and 3 is
        // returned, and the caller must handle the remainder.
        int len = Math.min(free, length);
        for (int i = 0; i < len; i++) {
            // write
            data[writePos & mask] = source[sourceOffset + i];
            writePos++;
        }
        // update
        available += len;
        free -= len;
        return len;
    }

    /**
     * pours data to target array
     * return actually read data size
     * */
    public final int read(byte[] target, int targetOffset, int length) {
        Checks.notNull(target, "");

        // Copies only what is buffered, so asking for more than available returns a shorter count,
        // and 0 when the buffer is empty.
        int len = Math.min(available, length);
        for (int i = 0; i < len; i++) {
            // read
            target[targetOffset + i] = data[readPos & mask];
            readPos++;
        }
        // update
        free += len;
        available -= len;
        return len;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ByteRingBuffer)) {
            return false;
        }
        int size = available;

        if (size == (((ByteRingBuffer) other).available)) {
            boolean equal = true;
            for (int i = 0; i < size; i++) {
                if (data[(readPos + i) & mask]
                        != ((ByteRingBuffer) other).data[(((ByteRingBuffer) other).readPos + i) & ((ByteRingBuffer) other).mask]) {
                    equal = false;
                    break;
                }
            }
            return equal;

        }
        // not equal
        return false;
    }

    @Override
    public int hashCode() {
        return contentHash();
    }

    public final int contentHash() {
        int result = 0;
        int avail = available;
        for (int i = 0; i < avail; i++) {
            result = result * 7 + data[(readPos + i) & mask];
        }
        return result;
    }

}
