/*
 * Growable long array: position starts at the given array's length, so its contents count as
 * already written, and build copies exactly the first position elements. The constructor reserves
 * room for at least 10 elements.
 */
package o;

import java.util.Arrays;

public final class LongArrayBuffer extends PrimitiveArrayBuffer<long[]>
{
    long[] buffer;
    int position;
    
    public LongArrayBuffer(final long[] buffer) {
        Checks.requireParam(buffer, "");
        this.buffer = buffer;
        this.position = buffer.length;
        this.ensureCapacity(10);
    }
    
    @Override
    public final int getPosition() {
        return this.position;
    }
    
    @Override
    public final void ensureCapacity(final int capacity) {
        final long[] buffer = this.buffer;
        if (buffer.length < capacity) {
            // grow to at least twice the current size
            final int doubled = buffer.length << 1;
            final long[] copy = Arrays.copyOf(buffer, (capacity < doubled) ? doubled : capacity);
            Checks.requireValue(copy, "");
            this.buffer = copy;
        }
    }
    
    @Override
    public final Object build() {
        final long[] copy = Arrays.copyOf(this.buffer, this.position);
        Checks.requireValue(copy, "");
        return copy;
    }
}
