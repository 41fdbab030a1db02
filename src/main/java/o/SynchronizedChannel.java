/*
 * DataChannel decorator that runs each write, flush and close of the wrapped channel while holding
 * a lock object supplied by the caller. Wrappers or other code that synchronize on the same object
 * are serialized against one another.
 */
package o;

import java.io.IOException;

public final class SynchronizedChannel implements DataChannel {
    private final DataChannel delegate;
    private final Object lock;

    /**
     * The lock is not created here; passing null makes every later call throw NullPointerException
     * when it tries to synchronize.
     */
    public SynchronizedChannel(DataChannel channel, Object obj) {
        this.delegate = channel;
        this.lock = obj;
    }

    @Override
    public final void write(byte[] bArr, int i) throws IOException {
        synchronized (this.lock) {
            this.delegate.write(bArr, i);
        }
    }

    @Override
    public final void flush() throws IOException {
        synchronized (this.lock) {
            this.delegate.flush();
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.lock) {
            this.delegate.close();
        }
    }
}
