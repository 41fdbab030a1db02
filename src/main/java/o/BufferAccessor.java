/*
 * Declares indexed access to buffers, either as byte arrays or as ByteBuffers, plus a way to clear
 * them.
 */
package o;

import java.nio.ByteBuffer;

public interface BufferAccessor {

    byte[] getBytes(int bufferIndex, int size);

    ByteBuffer getBuffer(int bufferIndex);

    void clear();
}
