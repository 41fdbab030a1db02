package support;

import java.lang.ref.WeakReference;

// Computes the bytes on demand and holds them only weakly, so they can be recomputed after collection.
abstract class CachedBytesHolder extends BytesHolder {
    /**
     * The shared empty reference makes the first getBytes call compute the bytes.
     */
    private static final WeakReference EMPTY_REFERENCE = new WeakReference(null);
    private WeakReference cachedBytes = EMPTY_REFERENCE;

    protected abstract byte[] computeBytes();

    CachedBytesHolder(byte[] bArr) {
        super(bArr);
    }

    @Override
    final byte[] getBytes() {
        byte[] bArr;
        // The read and the recompute share one lock, so concurrent callers do not each compute.
        // The local variable keeps the array strongly reachable until it is returned.
        synchronized (this) {
            bArr = (byte[]) this.cachedBytes.get();
            if (bArr == null) {
                bArr = computeBytes();
                this.cachedBytes = new WeakReference(bArr);
            }
        }
        return bArr;
    }
}
