package common;

import java.io.Flushable;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

/**
 * One memory-mapped page file; flush writes its changes to the file.
 */
final class MappedPage implements Page, Flushable {
    final MappedByteBuffer buffer;
    final String path;
    final long index;
    final StorageListener listener;

    MappedPage(MappedByteBuffer buffer, String path, long index, StorageListener listener) {
        this.buffer = buffer;
        this.path = path;
        this.index = index;
        this.listener = listener;
    }

    @Override
    public ByteBuffer buffer(int position) {
        ByteBuffer view = this.buffer.duplicate();
        view.position(position);
        return view;
    }

    @Override
    public void flush() {
        this.buffer.force();
    }
}
