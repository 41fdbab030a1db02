/*
 * Grid of barcode rows, each sized from the column count passed at construction; read turns it
 * into a byte image, repeating rows vertically and flipping their order.
 */
package o;

import java.lang.reflect.Array;

public final class BarcodeMatrix {
    public final BarcodeRow[] matrix;
    public int currentRow;
    private final int count;
    private final int rowStride;

    public BarcodeMatrix(int size, int i) {
        this.matrix = new BarcodeRow[size];
        for (int row = 0; row < size; row++) {
            this.matrix[row] = new BarcodeRow((17 * (4 + i)) + 1);
        }

        this.rowStride = i * 17;
        this.count = size;
        this.currentRow = -1;
    }

    public final byte[][] read(int i, int i2) {
        byte[][] scaled = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{this.count * i2, this.rowStride * i});
        int rows = i2 * this.count;
        for (int row = 0; row < rows; row++) {
            // Row index row / i2 repeats each source row i2 times, and writing from the bottom
            // means that with 3 rows and i2 = 2, matrix[0] fills indices 5 and 4.
            scaled[(rows - row) - 1] = this.matrix[row / i2].asInterface(i);
        }
        return scaled;
    }
}
