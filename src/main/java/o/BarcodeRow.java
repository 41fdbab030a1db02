package o;

/** One row of module bars; asInterface gives it widened by a scale. */
public final class BarcodeRow {
    public final byte[] row;

    public BarcodeRow(int width) {
        this.row = new byte[width];
    }

    public final byte[] asInterface(int scale) {
        byte[] scaled = new byte[this.row.length * scale];
        for (int i = 0; i < scaled.length; i++) {
            scaled[i] = this.row[i / scale];
        }
        return scaled;
    }
}
