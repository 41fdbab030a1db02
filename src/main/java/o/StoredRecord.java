/*
 * Record held under a key: a private copy of the given bytes, read from offset zero for the stated
 * length, with no extra data.
 */
package o;

public final class StoredRecord implements RecordData {
    private byte[] data = null;
    private int extraOffset = 0;
    private String key;
    private int dataLength = 0;
    private int dataOffset = 0;
    private byte[] extraData = null;
    private int extraLength = 0;

    public StoredRecord(String key, byte[] bytes, int length) {
        this.key = key;
        // Cloning keeps later writes to the caller's array out of this record; getData, though,
        // returns the internal array itself.
        this.data = bytes.clone();
        this.dataOffset = 0;
        // The length is stored as given, not checked against the array size.
        this.dataLength = length;
        this.extraData = null;
        this.extraLength = 0;
        this.extraOffset = 0;
    }

    @Override // o.RecordData
    public final byte[] getData() {
        return this.data;
    }

    @Override // o.RecordData
    public final int getDataLength() {
        return this.dataLength;
    }

    @Override // o.RecordData
    public final int getDataOffset() {
        return this.dataOffset;
    }

    @Override // o.RecordData
    public final byte[] getExtraData() {
        return this.extraData;
    }

    @Override // o.RecordData
    public final int getExtraLength() {
        return this.extraLength;
    }

    @Override // o.RecordData
    public final int getExtraOffset() {
        return 0;
    }
}
