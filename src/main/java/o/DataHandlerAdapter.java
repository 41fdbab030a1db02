/*
 * Writes a DataHandler as a binary value. It reads the handler's whole input stream into memory in
 * 4096-byte chunks, then passes the bytes to the generator with the default binary variant.
 */
package o;

import app.OutputGenerator;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.activation.DataHandler;

public class DataHandlerAdapter extends SimpleValueAdapter {
    public DataHandlerAdapter() {
        super(DataHandler.class);
    }

    @Override
    public final void write(Object obj, OutputGenerator outputGenerator, OutputContext outputContext) {
        try {
            DataHandler dataHandler = (DataHandler) obj;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            InputStream inputStream = dataHandler.getInputStream();
            try {
                int read = inputStream.read(buffer);
                // read returns -1 at end of stream; the loop also stops on a return of 0.
                while (read > 0) {
                    output.write(buffer, 0, read);
                    read = inputStream.read(buffer);
                }
            } finally {
                // Closing in finally releases the stream even when a read fails.
                inputStream.close();
            }
            byte[] bytes = output.toByteArray();
            outputGenerator.writeBinary(BinaryVariants.getDefault(), bytes, 0, bytes.length);
        } catch (Throwable thrown) {
            // Any failure, including an IOException, propagates as-is rather than wrapped.
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
