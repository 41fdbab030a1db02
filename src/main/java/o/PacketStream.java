/*
 * Closeable packet stream: reads packets, a byte count or everything left, writes bytes and
 * reports what remains.
 */
package o;

import java.io.Closeable;
import java.io.IOException;

public interface PacketStream extends Closeable
{
    byte[] nextPacket() throws IOException;

    boolean hasNext();

    byte[] readAll() throws IOException;

    byte[] readBytes(long packetSize) throws IOException;

    void write(byte[] binary) throws IOException;

    long available();

}
