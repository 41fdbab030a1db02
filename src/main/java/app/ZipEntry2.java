/*
 * Metadata for one zip entry, held in final fields: path, compression method, directory flag,
 * time, offset, inode, header entry and both sizes. The constructor rejects a null path, time or
 * headerEntry. toString, hashCode and equals all cover all nine fields.
 */
package app;

import o.Checks;

public final class ZipEntry2 {
    public final boolean isDirectory;
    public final ZipTime time;
    public final long compressedSize;
    public final String path;
    public final HeaderEntry headerEntry;
    public final long inode;
    /**
     * offset is private while the other fields are public, yet it still counts in equals, hashCode
     * and toString.
     */
    private final int offset;
    public final int compressionMethod;
    public final long uncompressedSize;

    public ZipEntry2(String path, int compressionMethod, boolean isDirectory, ZipTime time, int offset, long inode, HeaderEntry headerEntry, long compressedSize, long uncompressedSize) {
        Checks.checkNotNull((Object) path, "");
        Checks.checkNotNull((Object) time, "");
        Checks.checkNotNull((Object) headerEntry, "");
        this.path = path;
        this.compressionMethod = compressionMethod;
        this.isDirectory = isDirectory;
        this.time = time;
        this.offset = offset;
        this.inode = inode;
        this.headerEntry = headerEntry;
        this.compressedSize = compressedSize;
        this.uncompressedSize = uncompressedSize;
    }

    @Override
    public final String toString() {
        return "ZipEntry2(path=" + this.path + ", compressionMethod=" + this.compressionMethod + ", isDirectory=" + this.isDirectory + ", time=" + this.time + ", offset=" + this.offset + ", inode=" + this.inode + ", headerEntry=" + this.headerEntry + ", compressedSize=" + this.compressedSize + ", uncompressedSize=" + this.uncompressedSize + ")";
    }

    @Override
    public final int hashCode() {
        String path = this.path;
        int timeHash = 0;
        // Each step multiplies the running hash by 31 and adds the next field, and overflow just
        // wraps. For example, path hash 5, method 8 and directory true give (5*31+8)*31+1 = 5054,
        // then 156674 before time is added.
        int hash = (((((path != null ? path.hashCode() : 0) * 31) + this.compressionMethod) * 31) + (this.isDirectory ? 1 : 0)) * 31;
        ZipTime time = this.time;
        if (time != null) {
            timeHash = time.hashCode();
        }
        int hashWithOffset = (((hash + timeHash) * 31) + this.offset) * 31;
        long inode = this.inode;
        // Longs are folded to an int by XOR-ing their high and low 32 bits, so inode 0x100000002
        // contributes 1 ^ 2 = 3.
        int hashWithInode = (hashWithOffset + ((int) (inode ^ (inode >>> 32)))) * 31;
        HeaderEntry headerEntry = this.headerEntry;
        int hashWithEntry = (hashWithInode + (headerEntry != null ? headerEntry.hashCode() : 0)) * 31;
        long compressedSize = this.compressedSize;
        int hashWithCompressed = (hashWithEntry + ((int) (compressedSize ^ (compressedSize >>> 32)))) * 31;
        long uncompressedSize = this.uncompressedSize;
        // The last field is not multiplied by 31; the swapped XOR operands give the same fold.
        return hashWithCompressed + ((int) (uncompressedSize >>> 32 ^ uncompressedSize));
    }

    @Override
    public final boolean equals(Object obj) {
        // An identical reference returns true. A null or a non-ZipEntry2 argument returns false,
        // and otherwise fields are compared in groups, returning false at the first mismatch.
        if (this != obj) {
            if (obj instanceof ZipEntry2) {
                ZipEntry2 other = (ZipEntry2) obj;
                if (Checks.areEqual((Object) this.path, (Object) other.path)) {
                    if (!(this.compressionMethod == other.compressionMethod) || this.isDirectory != other.isDirectory || !Checks.areEqual((Object) this.time, (Object) other.time)) {
                        return false;
                    }
                    if (!(this.offset == other.offset) || this.inode != other.inode || !Checks.areEqual((Object) this.headerEntry, (Object) other.headerEntry)) {
                        return false;
                    }
                    if (!(this.compressedSize == other.compressedSize) || this.uncompressedSize != other.uncompressedSize) {
                        return false;
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
