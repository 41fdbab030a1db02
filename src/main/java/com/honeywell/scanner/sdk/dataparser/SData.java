package com.honeywell.scanner.sdk.dataparser;

/**
 * A block of bytes of one data type: 0 pass-through, 1 barcode, 2 image, 3 menu response,
 * 4 binary, 7 raw, 8 button notification.
 */
public class SData {
    public int mDataType;
    private final byte[] mData;

    public SData(int byteSize) {
        mData = new byte[Math.max(byteSize, 0)];
    }

    public final byte[] getByteData() {
        return mData;
    }

    public final int getSize() {
        return mData.length;
    }

    public final void copyData(byte[] data) {
        copyData(data, 0, data.length);
    }

    /** Copies size bytes from data, starting at offset, to the start of this block. */
    public final void copyData(byte[] data, int offset, int size) {
        System.arraycopy(data, offset, mData, 0, Math.min(size, mData.length));
    }
}
