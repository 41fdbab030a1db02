/*
 * Reads a cursor forward from its current position and returns the first column of each row as one
 * contiguous byte array.
 */
package o;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

final class BlobConcatenator implements SqliteStore.CursorFunction {
    static final BlobConcatenator INSTANCE = new BlobConcatenator();

    private BlobConcatenator() {
    }

    // Joins the blobs of the first column of all rows into one array.
    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        List blobs = new ArrayList<>();
        // The total length is gathered first, so the result can be allocated exactly once. An
        // empty cursor gives a zero-length array.
        int i = 0;
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            blobs.add(blob);
            i += blob.length;
        }
        byte[] merged = new byte[i];
        int offset = 0;
        for (int index = 0; index < blobs.size(); index++) {
            byte[] part = (byte[]) blobs.get(index);
            // Parts keep row order. For example, with rows of 3 and 2 bytes the second row is
            // copied at offset 3 into a 5-byte array.
            System.arraycopy(part, 0, merged, offset, part.length);
            offset += part.length;
        }
        return merged;
    }
}
