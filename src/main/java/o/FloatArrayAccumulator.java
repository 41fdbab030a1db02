/*
 * Accumulates floats in a growable array whose first size slots are the filled ones, and hands out
 * a trimmed copy.
 */
package o;

import java.util.Arrays;

public final class FloatArrayAccumulator extends PrimitiveArrayBuilder<float[]> {
    float[] values;
    int size;

    public FloatArrayAccumulator(float[] values) {
        super();
        KotlinIntrinsics.read(values, "");
        this.values = values;
        this.size = values.length;
        // Ensures room for at least 10 elements from the start.
        onTransact(10);
    }

    @Override
    public final int RemoteActionCompatParcelizer() {
        return this.size;
    }

    @Override
    public final void onTransact(int i) {
        float[] current = this.values;
        if (current.length < i) {
            // Grows to the larger of double the length and i; length 3 with i of 10 gives 10, with
            // i of 5 gives 6.
            int length = current.length * 2;
            if (i >= length) {
                length = i;
            }
            float[] copy = Arrays.copyOf(current, length);
            KotlinIntrinsics.onTransact(copy, "");
            this.values = copy;
        }
    }

    @Override
    public final Object asBinder() {
        float[] copy = Arrays.copyOf(this.values, this.size);
        KotlinIntrinsics.onTransact(copy, "");
        return copy;
    }
}
