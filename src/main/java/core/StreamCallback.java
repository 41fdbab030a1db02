/*
 * Callback run on a stream target at an index; only apply declares IOException.
 */
package core;

import java.io.IOException;

public interface StreamCallback {

   void applyQuietly(StreamTarget target, int index);

   void apply(StreamTarget target, int index) throws IOException;

}
