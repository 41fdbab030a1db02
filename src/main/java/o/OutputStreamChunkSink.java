/*
 * Adapts an OutputStream to a byte chunk sink. Chunks go straight to the stream, and closing the
 * sink closes the stream.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;

public final class OutputStreamChunkSink
  implements ByteChunkSink
{
  private final OutputStream stream;
  
  public OutputStreamChunkSink(OutputStream stream)
  {
    this.stream = stream;
  }
  
  /**
   * Does nothing; any buffering is left to the wrapped stream.
   */
  @Override
  public final void asBinder() {}
  
  @Override
  public final void asInterface()
    throws IOException
  {
    this.stream.close();
  }
  
  @Override
  public final void read(byte[] bytes, int length)
    throws IOException
  {
    // Always writes from the start of the array, so only the first length bytes are sent, and
    // length must not exceed bytes.length.
    this.stream.write(bytes, 0, length);
  }
}
