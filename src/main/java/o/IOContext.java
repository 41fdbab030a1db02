package o;

public final class IOContext {
    public byte[] bytes;
    public char[] chars;
    public BufferRecycler holder;
    public boolean flag;
    private Object payload;

    public IOContext(BufferRecycler setcontentview, Object obj, boolean z) {
        this.holder = setcontentview;
        this.payload = obj;
        this.flag = z;
    }

    // Hands a buffer back to the holder; it must not be smaller than the one given out.
    public final void RemoteActionCompatParcelizer(byte[] bArr) {
        // A null buffer is ignored. The original buffer, or any larger one, is accepted.
        if (bArr != null) {
            byte[] bArr2 = this.bytes;
            if (bArr != bArr2 && bArr.length < bArr2.length) {
                throw new IllegalArgumentException("Trying to release buffer smaller than original");
            }
            // Clears the reference so this object no longer holds a buffer, and places the
            // returned one in slot 3 of the holder's array.
            this.bytes = null;
            this.holder.byteArrays[3] = bArr;
        }
    }
}
