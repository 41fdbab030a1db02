/*
 * Adapts a java.util.concurrent Lock to LockHandle; the no-argument and byte constructors both
 * wrap a new ReentrantLock, and the byte value is ignored.
 */
package o;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LockWrapper implements LockHandle {
    private final Lock lock;

    public LockWrapper(byte unused) {
        this(new ReentrantLock());
    }

    public LockWrapper(Lock lock) {
        this.lock = lock;
    }

    public LockWrapper() {
        this((byte) 0);
    }

    @Override
    public void lock() {
        this.lock.lock();
    }

    @Override
    public final void unlock() {
        this.lock.unlock();
    }
}
