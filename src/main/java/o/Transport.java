/*
 * Contract for a connection exposing an address, start and stop calls, and input and output byte
 * streams.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface Transport {
    OutputStream getOutputStream() throws IOException;

    String getAddress();

    void start() throws IOException, TransportException;

    InputStream getInputStream() throws IOException;

    void stop() throws IOException;
}
